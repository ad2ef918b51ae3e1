/*
 * Defines an input table of average temperatures: fourteen rows, each a 15-day period within one
 * of two cycles. Only the temperature column is editable, and clear resets it to 0.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class AverageTemperatureTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = 5017846241743708065L;

	public AverageTemperatureTableModel(String name, AbstractObteRixData listener) {
		super(name, listener);
	}

	public void clear() {
		setSize(14, 3);
		setColumnName(0, "Cycle");
		setColumnDescription(0, "Cycle");
		setColumnClass(0, Integer.class);
		setColumnName(1, "Period");
		setColumnDescription(1, "Period of 15 days");
		setColumnClass(1, Integer.class);
		setColumnName(2, "Average (ºC)");
		setColumnDescription(2, "Average temperature (ºC)");
		setColumnClass(2, Double.class);
        for(int i=0; i<14; i++){
        	// The row index splits into cycle and period: row 9 gives cycle 9/7+1 = 2 and period
        	// 9%7+1 = 3.
        	Integer cycle=i/7+1;
        	Integer period=i%7+1;
            setValueAt(cycle, i, 0);
            setValueAt(period, i, 1);
            setValueAt(0, i, 2);
            setCellEditable(i, 2, true);
        }
	}

	/**
	 * Does nothing, so the table keeps its fixed 14-row shape whatever keepData is.
	 */
	public void update(boolean keepData) {		
	}
	
}
