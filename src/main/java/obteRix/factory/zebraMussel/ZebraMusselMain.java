package obteRix.factory.zebraMussel;

import javax.swing.SwingUtilities;

/**
 * Starts the program. With the argument "user" it runs in user mode, without the Console tab.
 */
public class ZebraMusselMain {

	public static void main(String[] args) {
		boolean userMode=args.length>0 && args[0].equals("user");
		SwingUtilities.invokeLater(() -> {
			ZebraMusselData data=new ZebraMusselData(new ZebraMusselParametersStrategy(), userMode);
			new ZebraMusselGUI(data).setVisible(true);
		});
	}

}
