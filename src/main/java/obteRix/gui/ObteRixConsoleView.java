package obteRix.gui;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows all that the program prints to standard output and error from the moment it is created.
 * What is printed still reaches the terminal too.
 */
public class ObteRixConsoleView extends AbstractObteRixView {
	private final JTextArea text = new JTextArea();

	public ObteRixConsoleView(AbstractObteRixGUI gui) {
		super("Console", false, gui);
		text.setEditable(false);
		System.setOut(copyToText(System.out));
		System.setErr(copyToText(System.err));
	}

	private PrintStream copyToText(PrintStream terminal) {
		return new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				terminal.write(b, off, len);
				String printed = new String(b, off, len);
				SwingUtilities.invokeLater(() -> text.append(printed));
			}
		}, true);
	}

	@Override
	protected JComponent createSpecificView() {
		return new JScrollPane(text);
	}

}
