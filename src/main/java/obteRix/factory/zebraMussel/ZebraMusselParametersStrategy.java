/*
 * Turns the tables of a ZebraMusselData into an insertion-ordered map from parameter names to
 * numbers. getInitialParameters reads fixed blocks and cells, copies some values and derives
 * others (the l, q and p entries), passing each through getNumber so whole values become Integer.
 * Keys are built from index loops, mostly over 17 zones. The finished map is printed to standard
 * output before it is returned.
 */
package obteRix.factory.zebraMussel;

import cern.jet.random.Normal;

import obteRix.data.AbstractObteRixData;
import obteRix.factory.IParametersStrategy;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.gcn.plinguacore.util.RandomNumbersGenerator;

class ZebraMusselParametersStrategy implements IParametersStrategy {
	private Normal normal = null;

	/**
	 * Double, Integer and Float all pass through a double; when its int value equals it the result
	 * is an Integer, else the Double, so 3.0 gives 3 and 2.5 stays 2.5, and 1e10 stays Double
	 * because intValue saturates. Any other type or null yields null, so cells read through
	 * doubleValue below must hold one of these types.
	 */
	private Number getNumber(Object n) {
		Double doubleValue = null;
		if (n instanceof Double) {
			doubleValue = (Double) n;
		}
		if (n instanceof Integer) {
			doubleValue = ((Integer) n).doubleValue();
		}
		if (n instanceof Float) {
			doubleValue = ((Float) n).doubleValue();
		}
		if (doubleValue != null) {
			if (doubleValue.intValue() == doubleValue.doubleValue()) {
				return new Integer(doubleValue.intValue());
			} else {
				return doubleValue;
			}
		} else {
			return null;
		}
	}

	@Override
	public Map<String, Number> getInitialParameters(AbstractObteRixData data) {
		if (!(data instanceof ZebraMusselData)) {
			throw new IllegalArgumentException();
		}
		ZebraMusselData zmd = (ZebraMusselData) data;
		Map<String, Number> map = new LinkedHashMap<String, Number>();

		// Block 1 rows 0..2 give thresholds t in column 0 and cumulative amounts m in column 1.
		Number m1 = getNumber(zmd.getDataBlock(1).getValueAt(0, 1)); // (1,2);
		Number m2 = getNumber(zmd.getDataBlock(1).getValueAt(1, 1)); // (2,2);
		Number m3 = getNumber(zmd.getDataBlock(1).getValueAt(2, 1)); // (3,2);

		Number t1 = getNumber(zmd.getDataBlock(1).getValueAt(0, 0)); // (1,1);
		Number t2 = getNumber(zmd.getDataBlock(1).getValueAt(1, 0)); // (2,1);
		Number t3 = getNumber(zmd.getDataBlock(1).getValueAt(2, 0)); // (3,1);

		// Each l is its step of m as a fraction of 100: m = 20, 50, 100 gives l1 = 0.2, l2 = 0.3,
		// l3 = 0.5.
		Number l1 = getNumber(m1.doubleValue() / 100.0);
		Number l2 = getNumber((m2.doubleValue() - m1.doubleValue()) / 100.0);
		Number l3 = getNumber((m3.doubleValue() - m2.doubleValue()) / 100.0);

		map.put("l{1}", l1);
		map.put("l{2}", l2);
		map.put("l{3}", l3);

		Number n;

		// For zone k (row k - 1), column 18 of blocks 4, 23, 24, 25 and 50 supplies the entries
		// indexed 0, and columns 1..17 supply the entries for each zone s.
		for (int k = 1; k <= 17; k++) {
			// QM{1,k,0}
			n = getNumber(zmd.getDataBlock(4).getValueAt(k - 1, 18));
			map.put("QM{1," + k + ",0}", n);

			// QM{2,k,0}
			n = getNumber(zmd.getDataBlock(23).getValueAt(k - 1, 18));
			map.put("QM{2," + k + ",0}", n);

			// QM{3,k,0}
			n = getNumber(zmd.getDataBlock(24).getValueAt(k - 1, 18));
			map.put("QM{3," + k + ",0}", n);

			// QE{k,0}
			n = getNumber(zmd.getDataBlock(25).getValueAt(k - 1, 18));
			map.put("QE{" + k + ",0}", n);

			// j{k,0}
			n = getNumber(zmd.getDataBlock(50).getValueAt(k - 1, 18));
			map.put("j{" + k + ",0}", n);

			for (int s = 1; s <= 17; s++) {
				// QM{1,k,s}
				n = getNumber(zmd.getDataBlock(4).getValueAt(k - 1, s));
				map.put("QM{1," + k + "," + s + "}", n);

				// QM{2,k,s}
				n = getNumber(zmd.getDataBlock(23).getValueAt(k - 1, s));
				map.put("QM{2," + k + "," + s + "}", n);

				// QM{3,k,s}
				n = getNumber(zmd.getDataBlock(24).getValueAt(k - 1, s));
				map.put("QM{3," + k + "," + s + "}", n);

				// QE{k,s}
				n = getNumber(zmd.getDataBlock(25).getValueAt(k - 1, s));
				map.put("QE{" + k + "," + s + "}", n);

				// j{k,s}
				n = getNumber(zmd.getDataBlock(50).getValueAt(k - 1, s));
				map.put("j{" + k + "," + s + "}", n);
			}

			// TS1{k}

			n = getNumber(zmd.getDataBlock(5).getValueAt(k - 1, 4));
			map.put("TS1{" + k + "}", getNumber(n.doubleValue()));

			// TS2{k}

			n = getNumber(zmd.getDataBlock(5).getValueAt(k - 1, 5));
			map.put("TS2{" + k + "}", getNumber(n.doubleValue()));
			
			// TS3{k}

			n = getNumber(zmd.getDataBlock(5).getValueAt(k - 1, 6));
			map.put("TS3{" + k + "}", getNumber(n.doubleValue()));
			
			// TS4{k}

			n = getNumber(zmd.getDataBlock(5).getValueAt(k - 1, 7));
			map.put("TS4{" + k + "}", getNumber(n.doubleValue()));
			
			// q{1,k}
			double p = getNumber(zmd.getDataBlock(6).getValueAt(k - 1, 1)).doubleValue();
			// Each q is p * l / 6 with p from block 6 column 1; p = 12 and l = 0.5 gives 1, stored
			// as Integer 1.
			map.put("q{1," + k + "}", getNumber(p * l1.doubleValue() / 6.0));

			// q{2,k}
			map.put("q{2," + k + "}", getNumber(p * l2.doubleValue() / 6.0));

			// q{3,k}
			map.put("q{3," + k + "}", getNumber(p * l3.doubleValue() / 6.0));

			// nd{k}

			n = getNumber(zmd.getDataBlock(5).getValueAt(k - 1, 8));
			map.put("nd{" + k + "}", n);

		}

		// g{c,s}

		for (int s = 1; s <= 6; s++) {
			for (int c = 1; c <= 2; c++) {
				Number n1 = getNumber(zmd.getDataBlock(3).getValueAt(s - 1, c));
				map.put("g{" + c + "," + s + "}", getNumber(n1.doubleValue()));
			}

		}

		for (int k = 1; k <= 17; k++) {
			int index;

			// Zone 1 reads block 0 and zone k >= 2 reads block k + 5 (k = 17 reads 22), matching
			// the GUI's average temperature tables.
			if (k == 1) {
				index = 0;
			} else {
				index = k + 6 - 1;
			}
			for (int c = 1; c <= 2; c++) {
				for (int p = 1; p <= 7; p++) {
					// Row (c - 1) * 7 + p - 1 puts c = 1 in rows 0..6 and c = 2 in rows 7..13;
					// column 2 holds the mean.
					double mean = getNumber(zmd.getDataBlock(index).getValueAt((c - 1) * 7 + p - 1,
							2)).doubleValue();
					// A normal with standard deviation 1.5 around each mean gives, through cdf,
					// the probability of lying below each threshold.
					normal = new Normal(mean, 1.5, RandomNumbersGenerator.getInstance());

					double n1 = normal.cdf(t1.doubleValue()); // P(t<T1)

					double n2 = normal.cdf(t2.doubleValue()); // P(t<T2)

					double n3 = normal.cdf(t3.doubleValue()); // P(t<T3)

					double r1, r2, r3;
					// For c = 1 the shares run upward (t1..t2, t2..t3, above t3); for c = 2 they
					// run downward (t2..t3, t1..t2, below t1). With mean 20 and t = 18, 20, 22, c
					// = 1 gives about 0.4087, 0.4087, 0.0912.
					if (c == 1) {
						r1 = n2 - n1;
						r2 = n3 - n2;
						r3 = 1 - n3;
					} else {
						r1 = n3 - n2;
						r2 = n2 - n1;
						r3 = n1;
					}

					// truncate to four decimals
					r1 = Math.floor(r1 * 10000) / 10000;
					r2 = Math.floor(r2 * 10000) / 10000;
					r3 = Math.floor(r3 * 10000) / 10000;
					// Keys carry class c, row p, range 1..3 and zone k, e.g. p{2,3,1,5}.
					String key1 = "p{" + c + "," + p + ",1," + k + "}";
					String key2 = "p{" + c + "," + p + ",2," + k + "}";
					String key3 = "p{" + c + "," + p + ",3," + k + "}";
					map.put(key1, getNumber(r1));
					map.put(key2, getNumber(r2));
					map.put(key3, getNumber(r3));
				}

			}
		}

		// S is stored as getSimulatedYears returns it, without getNumber.
		map.put("S", data.getSimulatedYears());

		// One f entry per simulated year, from renewal row i column 1.
		for (int i = 0; i < zmd.getSimulatedYears(); i++) {
			n = getNumber(zmd.getRenewal().getValueAt(i, 1));

			String key = "f{" + (i + 1) + "}";
			map.put(key, n);
		}

		// LE keys are year then zone: larvae table row k is the zone and column i + 1 the year.
		for (int k = 0; k < 17; k++) {
			for (int i = 0; i < zmd.getSimulatedYears(); i++) {
				n = getNumber(zmd.getInoculateLarvae().getValueAt(k, i + 1));

				String key = "LE{" + (i + 1) + "," + (k + 1) + "}";
				map.put(key, n);
			}
		}
		
		// D1..D4 come from block 27 rows 0..3, column 1.
		for(int i = 0; i < 4; i++){ 
			n = getNumber(zmd.getDataBlock(27).getValueAt(i, 1));
			
			String key = "D" + (i + 1);
			map.put(key, n);
			
		}
		
		// Each row of the properties array gives its key in column 1 and its value from the same
		// row of block 51.
		for(int i = 0; i < MusselPropertiesTableModel.properties.length; i++){ 
			n = getNumber(zmd.getDataBlock(51).getValueAt(i, 1));
			
			String key =  MusselPropertiesTableModel.properties[i][1];
			map.put(key, n);
			
		}
		
		
		print(map);

		return map;
	}

	/**
	 * Writes "key = value " pairs with a line break after every fifth, so 12 entries give two full
	 * lines and a third with no trailing break.
	 */
	private static void print(Map<String, Number> map) {

		Iterator<String> it = map.keySet().iterator();
		int n = 0;
		while (it.hasNext()) {
			String str = it.next();
			System.out.print(str + " = " + map.get(str) + " ");
			n++;

			if (n % 5 == 0) {
				System.out.println();
			}
		}
	}

}
