/*
 * Holds one matrix of zone-to-zone movement probabilities, titled by one of five movement kinds
 * picked by the constructor index. Each row is a source zone, columns 1 to 17 are destination
 * zones and column 18 is C0. All probability cells are editable and start at 0.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class MusselMovementTableModel extends DataBlockTableModel {

	private static final transient String[] names={"Low renovation", "Medium renovation", "High renovation", "Movement caused by crafts", "Juvenile"};
	private static final long serialVersionUID = -7370932774390926246L;

	public MusselMovementTableModel(int index, AbstractObteRixData listener) {
		// index must be 0 to 4, or reading names throws ArrayIndexOutOfBoundsException.
		super(names[index], listener);
	}

	@Override
	public String getCellName(int rowIndex, int columnIndex) {
		if(columnIndex==0)
			return super.getCellName(rowIndex, columnIndex);
		String from= ZebraMusselData.zoneNames[rowIndex];
		String to;
    	// Column 18 has no entry in zoneNames and is named C0. Any other column c maps to zone
    	// c-1, so column 3 is the third zone.
    	if(columnIndex==18)
    		to= "C0";
    	else
			to= ZebraMusselData.zoneNames[columnIndex-1];
		return "Probability of moving from "+from+" to "+to;
	}

	public void clear() {
		setSize(17, 19);
		setText("Probabilities of zone movements");
        setColumnName(0, "Zone");
        setColumnDescription(0, "Zone name");
        setColumnClass(0, String.class);
        for(int i=0; i<17; i++){
            setColumnName(i+1, ZebraMusselData.zoneNames[i]);
            setColumnDescription(i+1, "Zone name = "+ZebraMusselData.zoneNames[i]);
            setColumnClass(i+1, Double.class);
            setValueAt(ZebraMusselData.zoneNames[i], i, 0);
            for(int j=1; j<18; j++){
                setValueAt(0, i, j);
                setCellEditable(i, j, true);
            }
        }
        setColumnName(18, "C0");
        setColumnDescription(18, "Zone name = C0");
        setColumnClass(18, Double.class);
        for(int i=0; i<17; i++){
            setValueAt(0, i, 18);
            setCellEditable(i, 18, true);
        }
	}

	public void update(boolean keepData) {
	}
	
	
}
