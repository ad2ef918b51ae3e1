package obteRix.factory.zebraMussel;

import static obteRix.factory.zebraMussel.ZebraMusselGUITest.onEdt;
import static obteRix.factory.zebraMussel.ZebraMusselGUITest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import obteRix.data.DataBlockTableModel;

import org.junit.After;
import org.junit.Test;

/**
 * Runs through the Simulation menu and reads the output tables and graphics; needs a screen.
 * Mortalities of 0 and 1 keep the mussels' counts free of chance.
 */
public class ZebraMusselRunTest {
	private ZebraMusselGUI gui;
	private ZebraMusselData data;

	@After
	public void close() throws Exception {
		onEdt(() -> {
			gui.dispose();
			return null;
		});
	}

	/** 60 mussels in C1 (10 of each age 1 to 6) and 120 in C3. */
	private void typeInputs(int years, int simulations) throws Exception {
		gui = open(false);
		data = (ZebraMusselData) gui.getData();
		data.setSimulatedYears(years);
		data.setSimulationsByYear(simulations);
		for (int i = 0; i < 3; i++)
			data.getDataBlock(1).setValueAt(new double[] { 20, 50, 100 }[i], i, 1);
		data.getDataBlock(6).setValueAt(60, 0, 1);
		data.getDataBlock(6).setValueAt(120, 2, 1);
	}

	private void run() throws Exception {
		onEdt(() -> {
			gui.getJMenuBar().getMenu(0).getItem(2).doClick();
			return null;
		});
	}

	private long mussels(int zone, int year, int column) {
		return (Long) data.getOutputDataBlock(zone - 1).getValueAt(year, column);
	}

	private Component tab(String... titles) {
		Component component = gui.getContentPane().getComponent(0);
		for (String title : titles) {
			JTabbedPane pane = (JTabbedPane) component;
			component = pane.getComponentAt(pane.indexOfTab(title));
		}
		return component;
	}

	private static List<JList<?>> lists(Container container, List<JList<?>> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JList)
				found.add((JList<?>) component);
			else if (component instanceof Container)
				lists((Container) component, found);
		}
		return found;
	}

	/** Paints the chart beside a graphics list and counts the pixels of its first series' red. */
	private int redPixels(Component graphics) throws Exception {
		Component chart = ((JSplitPane) graphics).getRightComponent();
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		onEdt(() -> {
			chart.paint(image.getGraphics());
			return null;
		});
		int red = 0;
		for (int x = 0; x < 600; x++)
			for (int y = 0; y < 400; y++)
				red += (image.getRGB(x, y) & 0xFFFFFF) == 0xFF5555 ? 1 : 0;
		return red;
	}

	@Test
	public void runFillsTheOutputTablesAndGraphics() throws Exception {
		typeInputs(3, 2);
		data.getDataBlock(51).setValueAt(1, 19, 1); // no mussel outlives age 6
		data.getDataBlock(3).setValueAt(2, 2, 1); // age 3 bears 2 larvae in cycle 1
		data.getDataBlock(3).setValueAt(1, 3, 2); // age 4 bears 1 larva in cycle 2
		for (int y = 0; y < 3; y++)
			data.getRenewal().setValueAt(1, y, 1);
		data.getDataBlock(4).setValueAt(0.5, 0, 2); // under low renovation, half of C1's larvae go to C2
		data.getInoculateLarvae().setValueAt(300, 4, 2); // 300 larvae in C5 in year 2
		run();

		for (int a = 1; a <= 6; a++) {
			assertEquals(10, mussels(1, 0, a));
			assertEquals(20, mussels(3, 0, a));
		}
		for (int y = 0; y <= 3; y++) {
			for (int a = 7; a <= 11; a++)
				assertEquals(a == 11 && y > 0 ? 20 : 0, mussels(1, y, a));
			for (int a = 1; a <= 11; a++)
				assertEquals(0, mussels(4, y, a));
		}
		// C1 bears 20 larvae in cycle 1 and 10 in cycle 2: half of each reaches C2
		assertEquals(5, mussels(2, 1, 1));
		assertEquals(10, mussels(2, 1, 2));
		assertEquals(300, mussels(5, 2, 2));
		assertEquals(0, mussels(5, 1, 2));

		DataBlockTableModel larvae = data.getOutputDataBlock(17);
		assertEquals(3 * 306, larvae.getRowCount());
		assertEquals(4, larvae.getColumnCount());
		assertEquals(3, larvae.getValueAt(3 * 306 - 1, 0));
		assertEquals(306, larvae.getValueAt(3 * 306 - 1, 1));
		assertTrue(larvae.getValueAt(10, 2) instanceof Long);
		assertTrue(larvae.getValueAt(3 * 306 - 1, 3) instanceof Long);

		Component bars = tab("Output", "Graphics", "Mussels", "Alive", "Bars");
		assertEquals(17, lists((Container) bars, new ArrayList<>()).get(0).getModel().getSize());
		assertTrue(redPixels(bars) > 0);
		assertTrue(redPixels(tab("Output", "Graphics", "Mussels", "Alive", "Lines")) > 0);
		assertTrue(redPixels(tab("Output", "Graphics", "Mussels", "Dead")) > 0);
		assertTrue(redPixels(tab("Output", "Graphics", "Larvae")) > 0);
	}

	@Test
	public void rowsHoldTheMeanOverTheSimulations() throws Exception {
		typeInputs(3, 3);
		data.getDataBlock(51).setValueAt(1, 15, 1); // age 2 dies too
		run();
		// year 1 loses ages 1 and 2 twice; years 2 and 3 age the rest up to 10 and past it
		long[][] expected = { { 0, 0, 0, 0, 10, 10, 10, 10, 0, 0, 20 }, { 0, 0, 0, 0, 0, 0, 10, 10, 10, 10, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 10, 10, 20 } };
		for (int y = 1; y <= 3; y++)
			for (int a = 1; a <= 11; a++)
				assertEquals(expected[y - 1][a - 1], mussels(1, y, a));
		DataBlockTableModel larvae = data.getOutputDataBlock(33);
		assertEquals(5, larvae.getColumnCount());
		assertEquals(0L, larvae.getValueAt(500, 4));
	}

	@Test
	public void repeatedRunsReplaceTheOutput() throws Exception {
		typeInputs(3, 2);
		run();
		run();
		Component dead = tab("Output", "Graphics", "Mussels", "Dead");
		assertEquals(17, lists((Container) dead, new ArrayList<>()).get(0).getModel().getSize());
		data.setSimulatedYears(4);
		run();
		assertEquals(5, data.getOutputDataBlock(0).getRowCount());
		assertEquals(20, mussels(1, 4, 11));
		assertEquals(4 * 306, data.getOutputDataBlock(20).getRowCount());
		List<JList<?>> larvaeLists = lists((Container) tab("Output", "Graphics", "Larvae"), new ArrayList<>());
		assertEquals(17, larvaeLists.get(0).getModel().getSize());
		assertEquals(4, larvaeLists.get(1).getModel().getSize());
		assertEquals(2, larvaeLists.get(2).getModel().getSize());
		onEdt(() -> { // a list with nothing chosen keeps the chart that is shown
			larvaeLists.get(1).clearSelection();
			larvaeLists.get(0).clearSelection();
			return null;
		});
		assertTrue(redPixels(tab("Output", "Graphics", "Larvae")) > 0);
	}

}
