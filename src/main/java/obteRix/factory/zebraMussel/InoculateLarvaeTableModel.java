/*
 * Holds inoculated larvae per zone and year, with one row for each of the 17 zones and one column
 * per simulated year after a leading zone-name column. clear and update both rebuild the shape
 * from the listener's simulated-year count.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

public class InoculateLarvaeTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = 6065394785461179005L;

	public InoculateLarvaeTableModel(AbstractObteRixData listener) {
		super("Inoculated Larvae (Larvae/lt)", listener);
	}

	public void clear() {
        update(false);
	}

	public void update(boolean keepData) {
        // There is one extra column for the zone names, so 5 simulated years give 6 columns: the
        // zone column plus Year 1 to Year 5.
        int columns=this.getListener().getSimulatedYears()+1;
        this.setSize(17, columns);
        this.setColumnName(0, "Zone");
        this.setColumnDescription(0, "Zone name");
        this.setColumnClass(0, String.class);
        for(int i=0; i<17; i++){
            setValueAt(ZebraMusselData.zoneNames[i], i, 0);
        }
        for(int i=1; i<columns; i++){
            setColumnName(i, "Year "+i);
            setColumnDescription(i, "Year "+i);
            setColumnClass(i, Integer.class);
            for(int j=0; j<17; j++){
                setCellEditable(j, i, true);
            	if(!keepData){
            		setValueAt(0, j, i);
            	} else {
            		// With keepData, values already present are kept and only empty cells become
            		// 0.
            		Object value=this.getValueAt(j, i);
            		if(value==null){
                		setValueAt(0, j, i);
            		}
            	}
            }
        }
	}
	
}
