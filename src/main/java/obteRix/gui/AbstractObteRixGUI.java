package obteRix.gui;

import obteRix.data.AbstractObteRixData;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The main window: its body view fills it, and its Simulation menu sets the simulated years and
 * the simulations by year and runs the simulations.
 */
public abstract class AbstractObteRixGUI extends JFrame {
	private static final long serialVersionUID = -3337693939404870165L;

	private final transient AbstractObteRixData data;

	public AbstractObteRixGUI(AbstractObteRixData data) {
		this.data = data;
		JMenu menu = new JMenu("Simulation");
		menu.add(askWholeNumber("Simulated years", data::getSimulatedYears, data::setSimulatedYears));
		menu.add(askWholeNumber("Simulations by year", data::getSimulationsByYear, data::setSimulationsByYear));
		JMenuItem run = new JMenuItem("Run");
		run.addActionListener(event -> {
			data.run();
			showOutput();
		});
		menu.add(run);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1100, 750);
	}

	/**
	 * Fills the output views after a run.
	 */
	public abstract void showOutput();

	/**
	 * A menu item that asks for a whole number of at least 1 and hands it on. Any other entry is
	 * refused with a message and changes nothing.
	 */
	private JMenuItem askWholeNumber(String title, IntSupplier getter, IntConsumer setter) {
		JMenuItem item = new JMenuItem(title + "...");
		item.addActionListener(event -> {
			String answer = JOptionPane.showInputDialog(this, title, getter.getAsInt());
			if (answer == null) {
				return;
			}
			try {
				int number = Integer.parseInt(answer.trim());
				if (number < 1) {
					throw new NumberFormatException();
				}
				setter.accept(number);
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(this, "\"" + answer + "\" is not a whole number of at least 1", title,
						JOptionPane.ERROR_MESSAGE);
			}
		});
		return item;
	}

	public AbstractObteRixData getData() {
		return data;
	}

	/**
	 * The body fills the window, which takes its name as title.
	 */
	public void setBody(AbstractObteRixView body) {
		setTitle(body.getName());
		getContentPane().add(body.getView());
	}

}
