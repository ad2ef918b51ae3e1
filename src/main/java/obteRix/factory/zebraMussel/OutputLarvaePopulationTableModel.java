package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.OutputDataBlockTableModel;

/**
 * The larvae of one zone: one row per day, 306 days a year (two cycles of 153 days), and from
 * column 2 one column per simulation.
 */
public class OutputLarvaePopulationTableModel extends OutputDataBlockTableModel {

	static final int DAYS=2*153;
	private static final long serialVersionUID = 1873524407366394713L;

	public OutputLarvaePopulationTableModel(String name, AbstractObteRixData listener) {
		super(name, listener);
	}

	public void update(boolean keepData) {
		int rows=this.getListener().getSimulatedYears()*DAYS;
		int simulations=this.getListener().getSimulationsByYear();
		if(!keepData)
			setSize(0, 0);
		setSize(rows, simulations+2);
		setColumnName(0, "Year");
		setColumnDescription(0, "Year");
		setColumnClass(0, Integer.class);
		setColumnName(1, "Day");
		setColumnDescription(1, "Day of the year");
		setColumnClass(1, Integer.class);
		for(int j=1; j<=simulations; j++){
			setColumnName(j+1, "Simulation "+j);
			setColumnDescription(j+1, "Larvae in simulation "+j);
			setColumnClass(j+1, Long.class);
		}
		// Row (year-1)*306+day-1 holds that day of that year.
		for(int i=0; i<rows; i++){
			setValueAt(i/DAYS+1, i, 0);
			setValueAt(i%DAYS+1, i, 1);
		}
	}

}
