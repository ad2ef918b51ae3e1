/*
 * Checks the table models that ZebraMusselData builds: the descriptive names their cells report,
 * and how the renewal and inoculated-larvae tables follow a change in the number of simulated
 * years. The second test shrinks the tables and then grows them back. That relies on the data
 * keeping the values that still fit and refilling dropped rows and columns with defaults.
 */
package obteRix.factory.zebraMussel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TableModelsTest {

	@Test
	public void cellNamesNameTheZones() {
		ZebraMusselData data = new ZebraMusselData(new ZebraMusselParametersStrategy(), false);
		assertEquals("Probability of moving from C1 to C2", data.getDataBlock(4).getCellName(0, 2));
		assertEquals("Probability of moving from C17 to C0", data.getDataBlock(50).getCellName(16, 18));
		assertEquals("Zone name", data.getDataBlock(4).getCellName(3, 0));
		assertEquals("Population of mussels (ind/m2) in C3", data.getDataBlock(6).getCellName(2, 1));
		assertEquals("Average temperature (ºC)", data.getDataBlock(7).getCellName(0, 2));
	}

	@Test
	public void shrunkTablesKeepWhatStillFitsAndRefillTheRest() {
		ZebraMusselData data = new ZebraMusselData(new ZebraMusselParametersStrategy(), false);
		// Four years come first, so that row 3 and column 4 exist before they are written.
		data.setSimulatedYears(4);
		data.getRenewal().setValueAt(3, 1, 1);
		data.getRenewal().setValueAt(1, 3, 1);
		data.getInoculateLarvae().setValueAt(7, 0, 2);
		data.getInoculateLarvae().setValueAt(9, 0, 4);
		data.setSimulatedYears(2);
		assertEquals(2, data.getRenewal().getRowCount());
		assertEquals(3, data.getInoculateLarvae().getColumnCount());
		data.setSimulatedYears(4);
		// Row 1 keeps its typed 3, while row 3, dropped at two years, comes back holding the
		// default 2 rather than the 1 typed before.
		assertEquals(3, data.getRenewal().getValueAt(1, 1));
		assertEquals(2, data.getRenewal().getValueAt(3, 1));
		assertEquals(7, data.getInoculateLarvae().getValueAt(0, 2));
		assertEquals(0, data.getInoculateLarvae().getValueAt(0, 4));
	}

}
