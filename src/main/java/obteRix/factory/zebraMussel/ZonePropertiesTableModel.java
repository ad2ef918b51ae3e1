package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class ZonePropertiesTableModel extends DataBlockTableModel {

	/**
	 * Columns 1 to 8, in this order. The parameter strategy reads TS1 to TS4 from columns 4 to 7
	 * and nd from column 8; columns 1 to 3 are read by nothing.
	 */
	private static final transient String[] columnNames={"Property 1", "Property 2", "Property 3", "TS1", "TS2", "TS3", "TS4", "nd"};
	private static final long serialVersionUID = 2674025380862412537L;

	public ZonePropertiesTableModel(AbstractObteRixData listener) {
		super("Zone properties", listener);
	}

	public void clear() {
		// One row per zone. Every property column is editable and starts at 0.
		setSize(17, columnNames.length+1);
		setColumnName(0, "Zone");
		setColumnDescription(0, "Zone name");
		setColumnClass(0, String.class);
		for(int j=1; j<=columnNames.length; j++){
			setColumnName(j, columnNames[j-1]);
			setColumnDescription(j, columnNames[j-1]);
			setColumnClass(j, Double.class);
		}
		for(int i=0; i<17; i++){
			setValueAt(ZebraMusselData.zoneNames[i], i, 0);
			for(int j=1; j<=columnNames.length; j++){
				setValueAt(0, i, j);
				setCellEditable(i, j, true);
			}
		}
	}

	public void update(boolean keepData) {
	}

}
