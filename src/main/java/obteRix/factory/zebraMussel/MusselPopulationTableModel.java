/*
 * Holds the starting mussel population for each of the 17 zones, with zone names in column 0 and
 * an editable population column that clear resets to 0; update does nothing.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class MusselPopulationTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = 8814294987918328766L;

	public MusselPopulationTableModel(AbstractObteRixData listener) {
		super("Population", listener);
	}

	public String getCellName(int rowIndex, int columnIndex){
		String name=super.getCellName(rowIndex, columnIndex);
		// The zone name from the same row is appended to population cell names, so they can tell
		// zones apart.
		if(columnIndex==1){
			name+=" in "+this.getValueAt(rowIndex, 0);
		}
		return name;
	}

	public void clear() {
		setSize(17, 2);
        setColumnName(0, "Zone");
        setColumnDescription(0, "Zone name");
        setColumnClass(0, String.class);
        setColumnName(1, "Population (ind/m2)");
        setColumnDescription(1, "Population of mussels (ind/m2)");
        setColumnClass(1, Integer.class);
        for(int i=0; i<17; i++){
            setCellEditable(i, 1, true);
        	setValueAt(0, i, 1);
        	setValueAt(ZebraMusselData.zoneNames[i], i, 0);
        }
	}

	public void update(boolean keepData) {		
	}
	
	
}
