/*
 * Opens the main window on the Swing event thread and checks its nested tab titles in both modes
 * and the effect of changing the simulated years from the menu. onEdt runs a task with
 * invokeAndWait and hands back its result; open builds the window with fresh data through it.
 * setYears clicks the first menu item without waiting, which leaves the test thread free for
 * answer; answer polls for the dialog that appears and presses its OK button. The @After close
 * disposes whichever window the test assigned last.
 */
package obteRix.factory.zebraMussel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The window as the start builds it; needs a screen (Xvfb will do).
 */
public class ZebraMusselGUITest {
	/**
	 * Window of the current test; close disposes it after each test, so every test must assign it.
	 */
	private ZebraMusselGUI gui;

	static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				// Wrapped because a Runnable cannot throw checked exceptions; invokeAndWait then
				// reports the failure as an InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	static ZebraMusselGUI open(boolean userMode) throws Exception {
		return onEdt(() -> new ZebraMusselGUI(new ZebraMusselData(new ZebraMusselParametersStrategy(), userMode)));
	}

	@After
	public void close() throws Exception {
		onEdt(() -> {
			gui.dispose();
			return null;
		});
	}

	/** The titles of the nested tabs, each followed by its own tabs in brackets. */
	private static String tabs(Component component) {
		// A component that is not a tab pane adds nothing, which ends the recursion at the leaf
		// screens; a pane with tabs A and B, where B holds x and y, yields "[A,B[x,y]]".
		if (!(component instanceof JTabbedPane))
			return "";
		JTabbedPane pane = (JTabbedPane) component;
		StringBuilder tree = new StringBuilder("[");
		for (int i = 0; i < pane.getTabCount(); i++)
			tree.append(i == 0 ? "" : ",").append(pane.getTitleAt(i)).append(tabs(pane.getComponentAt(i)));
		return tree.append("]").toString();
	}

	private static String zones(String format) {
		StringBuilder zones = new StringBuilder();
		// Each % in the format becomes the zone name, so "%[Mussels in zone %]" gives "C1[Mussels
		// in zone C1]" for zone 1, up to C17.
		for (int i = 1; i <= 17; i++)
			zones.append(i == 1 ? "" : ",").append(format.replace("%", "C" + i));
		return zones.toString();
	}

	@Test
	public void windowShowsEveryInputAndOutputScreen() throws Exception {
		String input = "Input[Temperature[Average[" + zones("%") + "],Ranges[Temperature ranges,Reproduction]],"
				+ "Mussel properties,Movement[Larvae[Low renovation,Medium renovation,High renovation],Juvenile],"
				+ "Zone properties,Population,Renewal rates,"
				+ "Human performances[Movement caused by crafts,Inoculated Larvae (Larvae/lt)],Soil properties[Maximun Density]]";
		String output = "Output[Populations[" + zones("%[Mussels in zone %,Larvae in zone %]")
				+ "],Graphics[Mussels[Alive[Bars,Lines],Dead],Larvae]]";
		gui = open(false);
		assertEquals("Zebra Mussel", gui.getTitle());
		assertEquals("[" + input + "," + output + ",Console]", tabs(gui.getContentPane().getComponent(0)));
		// The first window is disposed before the second opens, since @After only closes the last
		// one.
		close();
		gui = open(true);
		// User mode shows the same input and output screens without the Console tab.
		assertEquals("[" + input + "," + output + "]", tabs(gui.getContentPane().getComponent(0)));
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			// With a null text the first component of the type in depth-first order matches; a
			// non-null text is compared with the component's text read as a JButton.
			if (type.isInstance(component) && (text == null || text.equals(((JButton) component).getText())))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Waits for the dialog that the program opened, types the answer if it asks for one, and presses OK. */
	private static void answer(String text) throws Exception {
		// Up to 100 polls 50 ms apart, about five seconds, before the test fails.
		for (int tries = 0; tries < 100; tries++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					onEdt(() -> {
						// Only the first text field is filled, and only when an answer is given.
						JTextField field = find((Container) window, JTextField.class, null);
						if (text != null)
							field.setText(text);
						find((Container) window, JButton.class, "OK").doClick();
						return null;
					});
					return;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	private void setYears(String years, boolean refused) throws Exception {
		JMenuItem item = gui.getJMenuBar().getMenu(0).getItem(0);
		// Posted without waiting, so this thread stays free to answer the dialog the click opens.
		SwingUtilities.invokeLater(item::doClick);
		answer(years);
		// A refused value brings up a second dialog that needs only OK.
		if (refused)
			answer(null);
		// An empty task on the event thread returns only after the events queued before it,
		// including the change of years, have been handled.
		onEdt(() -> null);
	}

	@Test
	public void changeOfYearsKeepsTypedValues() throws Exception {
		gui = open(false);
		ZebraMusselData data = (ZebraMusselData) gui.getData();
		setYears("3", false);
		assertEquals(3, data.getSimulatedYears());
		data.getRenewal().setValueAt(1, 0, 1);
		data.getRenewal().setValueAt(3, 2, 1);
		data.getInoculateLarvae().setValueAt(40, 4, 3);
		setYears("5", false);
		assertEquals(5, data.getRenewal().getRowCount());
		assertEquals(1, data.getRenewal().getValueAt(0, 1));
		assertEquals(3, data.getRenewal().getValueAt(2, 1));
		// Row 4 is new: it gets the default renewal 2, and its column 0 holds the year number, 5.
		assertEquals(2, data.getRenewal().getValueAt(4, 1));
		assertEquals(5, data.getRenewal().getValueAt(4, 0));
		// One column per year plus a leading one, so five years give six columns, the last titled
		// "Year 5".
		assertEquals(6, data.getInoculateLarvae().getColumnCount());
		assertEquals(40, data.getInoculateLarvae().getValueAt(4, 3));
		assertEquals(0, data.getInoculateLarvae().getValueAt(4, 5));
		assertEquals("Year 5", data.getInoculateLarvae().getColumnName(5));
		// Output tables resize too: block 16 holds the start plus one row per year, and block 33
		// has 306 rows per year, empty until a run.
		assertEquals(6, data.getOutputDataBlock(16).getRowCount());
		assertEquals(5 * 306, data.getOutputDataBlock(33).getRowCount());
		assertNull(data.getOutputDataBlock(33).getValueAt(0, 2));
		// Empty, non-numeric, fractional and zero counts must each be refused, leaving the years
		// and the table size at 5.
		for (String wrong : new String[] { "", "x", "2.5", "0" }) {
			setYears(wrong, true);
			assertEquals(5, data.getSimulatedYears());
			assertEquals(5, data.getRenewal().getRowCount());
		}
		// The grown row stays editable after the refused changes.
		assertTrue(data.getRenewal().isCellEditable(4, 1));
	}

}
