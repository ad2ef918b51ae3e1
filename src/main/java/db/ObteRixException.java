package db;

/**
 * Exception class
 * 
 */
public class ObteRixException extends java.lang.Exception {

	private static final long serialVersionUID = 5470548215644426566L;

	/**
	 * Default constructor
	 */
	public ObteRixException() {
		super();
	}

	/**
	 * Constructor that receives a message
	 * 
	 * @param arg0 String message for this exception
	 */
	public ObteRixException(String arg0) {
		super(arg0);
	}

	/**
	 * Constructor that receives a exception
	 * 
	 * @param arg0 Throwable exception
	 */
	public ObteRixException(Throwable arg0) {
		super(arg0);
	}

	/**
	 * Constructor that receives a message and a exception
	 * 
	 * @param arg0 String message for this exception
	 * @param arg1 Throwable exception
	 */
	public ObteRixException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
