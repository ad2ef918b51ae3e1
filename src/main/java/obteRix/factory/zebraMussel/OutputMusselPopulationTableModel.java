package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.OutputDataBlockTableModel;

/**
 * The mussels of one zone: row y holds year y (0 is the start), columns 1 to 10 the alive
 * mussels of age 1 to 10 semesters and column 11 the mussels dead during the year.
 */
public class OutputMusselPopulationTableModel extends OutputDataBlockTableModel {

	private static final long serialVersionUID = -4911016339385386498L;

	public OutputMusselPopulationTableModel(String name, AbstractObteRixData listener) {
		super(name, listener);
	}

	public void update(boolean keepData) {
		int rows=this.getListener().getSimulatedYears()+1;
		if(!keepData)
			setSize(0, 0);
		setSize(rows, 12);
		setColumnName(0, "Year");
		setColumnDescription(0, "Year");
		setColumnClass(0, Integer.class);
		for(int j=1; j<=10; j++){
			setColumnName(j, "Age "+j);
			setColumnDescription(j, "Alive mussels of age "+j+" (semesters)");
			setColumnClass(j, Long.class);
		}
		setColumnName(11, "Dead");
		setColumnDescription(11, "Dead mussels");
		setColumnClass(11, Long.class);
		for(int i=0; i<rows; i++)
			setValueAt(i, i, 0);
	}

}
