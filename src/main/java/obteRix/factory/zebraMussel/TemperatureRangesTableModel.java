package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class TemperatureRangesTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = -1693502611720548466L;

	public TemperatureRangesTableModel(AbstractObteRixData listener) {
		super("Temperature ranges", listener);
	}

	public void clear() {
		// Row i holds threshold t{i+1} and the cumulative percentage m{i+1} reached at it. Both
		// columns are editable and start at 0.
		setSize(3, 2);
		setColumnName(0, "Temperature (ºC)");
		setColumnDescription(0, "Threshold temperature (ºC)");
		setColumnClass(0, Double.class);
		setColumnName(1, "Cumulative %");
		setColumnDescription(1, "Cumulative percentage at the threshold temperature");
		setColumnClass(1, Double.class);
		for(int i=0; i<3; i++){
			for(int j=0; j<2; j++){
				setValueAt(0, i, j);
				setCellEditable(i, j, true);
			}
		}
	}

	public void update(boolean keepData) {
	}

}
