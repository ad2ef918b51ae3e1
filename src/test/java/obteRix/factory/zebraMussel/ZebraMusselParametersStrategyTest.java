/*
 * Fills input tables of ZebraMusselData by block index and checks the map of keys that
 * ZebraMusselParametersStrategy derives from them. Table rows and columns count from 0, while key
 * indices count from 1, so the cell at row 0, column 2 of block 4 shows up as QM{1,1,2}. The
 * temperature shares p are the only derived case, and they combine the ranges of block 1 with the
 * mean of block 7.
 */
package obteRix.factory.zebraMussel;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class ZebraMusselParametersStrategyTest {

	@Test
	public void parametersFollowTheTypedTables() {
		ZebraMusselData data = new ZebraMusselData(new ZebraMusselParametersStrategy(), false);
		data.setSimulatedYears(2);
		// temperature ranges: thresholds 10, 20, 30 ºC reaching 20, 50 and 100 %
		for (int i = 0; i < 3; i++) {
			data.getDataBlock(1).setValueAt(10.0 * (i + 1), i, 0);
			data.getDataBlock(1).setValueAt(new double[] { 20, 50, 100 }[i], i, 1);
		}
		data.getDataBlock(6).setValueAt(60, 0, 1);
		data.getDataBlock(4).setValueAt(0.25, 0, 2);
		data.getDataBlock(23).setValueAt(0.1, 2, 18);
		data.getDataBlock(25).setValueAt(0.5, 16, 1);
		data.getDataBlock(50).setValueAt(0.75, 3, 4);
		data.getDataBlock(5).setValueAt(0.4, 1, 4);
		data.getDataBlock(5).setValueAt(12, 1, 8);
		data.getDataBlock(3).setValueAt(7, 2, 2);
		data.getDataBlock(7).setValueAt(20.0, 0, 2);
		data.getRenewal().setValueAt(3, 1, 1);
		data.getInoculateLarvae().setValueAt(40, 2, 2);
		data.getDataBlock(27).setValueAt(900, 1, 1);
		data.getDataBlock(51).setValueAt(0.5, 16, 1);
		data.getDataBlock(51).setValueAt(1.5, 0, 1);

		Map<String, Number> map = data.getParametersStrategy().getInitialParameters(data);

		// Each share l is the step between consecutive typed percentages: 20, then 50 − 20 = 30,
		// then 100 − 50 = 50, written as fractions.
		assertEquals(0.2, map.get("l{1}"));
		assertEquals(0.3, map.get("l{2}"));
		assertEquals(0.5, map.get("l{3}"));
		// These match 10 mussels per age times each share: 10 × 0.2, 10 × 0.3 and 10 × 0.5, while
		// zone C2 has none.
		assertEquals(2, map.get("q{1,1}"));
		assertEquals(3, map.get("q{2,1}"));
		assertEquals(5, map.get("q{3,1}"));
		assertEquals(0, map.get("q{1,2}"));
		assertEquals(0.25, map.get("QM{1,1,2}"));
		// Column 18 of block 23 maps to index 0, the lost share, just as column 18 of block 50 is
		// named "to C0".
		assertEquals(0.1, map.get("QM{2,3,0}"));
		assertEquals(0.5, map.get("QE{17,1}"));
		assertEquals(0.75, map.get("j{4,4}"));
		assertEquals(0.4, map.get("TS1{2}"));
		assertEquals(12, map.get("nd{2}"));
		assertEquals(7, map.get("g{2,3}"));
		// zone C2 reads block 7: a mean of 20 ºC puts half of cycle 1, period 1 between 10 and 20
		// ºC and half between 20 and 30 ºC (truncated to four decimals)
		assertEquals(0.4999, map.get("p{1,1,1,2}").doubleValue(), 1e-9);
		assertEquals(0.4999, map.get("p{1,1,2,2}").doubleValue(), 1e-9);
		assertEquals(0, map.get("p{1,1,3,2}"));
		// a mean of 0 ºC lies below the three thresholds: cycle 2 takes nearly all in its third share
		assertEquals(0.9999, map.get("p{2,1,3,2}"));
		assertEquals(0, map.get("p{1,1,1,3}"));
		// S is the number of simulated years, and f{y} is year y's renewal scheme: 2 by default
		// and 3 where one was typed.
		assertEquals(2, map.get("S"));
		assertEquals(2, map.get("f{1}"));
		assertEquals(3, map.get("f{2}"));
		// LE reads the year from the column and the zone from the row, so 40 at row 2, column 2 is
		// year 2 in C3, and year 1 stays 0.
		assertEquals(40, map.get("LE{2,3}"));
		assertEquals(0, map.get("LE{1,3}"));
		assertEquals(900, map.get("D2"));
		// Block 51 row 16 feeds m{3}, and row 0 feeds g{1}.
		assertEquals(0.5, map.get("m{3}"));
		assertEquals(1.5, map.get("g{1}"));
	}

}
