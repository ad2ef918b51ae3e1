/*
 * Holds the maximum mussel density for each of four soil types. clear lays out a 4x2 table with
 * fixed soil names and an editable density column set to 0, and update leaves it untouched.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

public class MaximunDensityTableModel extends DataBlockTableModel {

	/**
	 * Row labels in row order; the loop in clear assumes exactly four entries.
	 */
	private static final transient String[] rowNames={"Type 1. Good soil","Type 2. Average high soil","Type 3. Average low soil","Type 4. Bad soil"};
	private static final long serialVersionUID = 5176858500016201015L;

	public MaximunDensityTableModel(AbstractObteRixData listener) {
		super("Maximun Density", listener);
	}

	public void clear() {
		setSize(4, 2);
        setColumnName(0, "Soil");
        setColumnDescription(0, "Soil");
        setColumnClass(0, String.class);
        setColumnName(1, "Mussels/m2");
        setColumnDescription(1, "Mussels/m2");
        setColumnClass(1, Integer.class);
        for(int i=0; i<4; i++){
            setValueAt(rowNames[i], i, 0);
            setValueAt(0, i, 1);
            setCellEditable(i, 1, true);
        }
	}

	public void update(boolean keepData) {
	}

}
