/*
 * Holds the renewal scheme chosen for each simulated year, one row per year, with the scheme codes
 * 1, 2 and 3 explained in the table text. update sizes the table from the listener's
 * simulated-year count.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

public class MusselRenewalRateTableModel extends DataBlockTableModel { 
	
	private static final long serialVersionUID = -8119066445387367640L;

	public MusselRenewalRateTableModel(AbstractObteRixData listener) {
		super("Renewal rates", listener, false);
	}
	
	public void clear() {
		this.update(false);
	}

	public void update(boolean keepData) {
		int rows=this.getListener().getSimulatedYears();
		int columns=2;
		this.setSize(rows, columns);
		this.setText("1 = Low renovation. 2 = Medium renovation. 3 = High renovation");
		this.setColumnName(0, "Year");
		this.setColumnDescription(0, "Year");
		this.setColumnClass(0, Integer.class);
		this.setColumnName(1, "Renewal scheme");
		this.setColumnDescription(1, "Renewal scheme");
		this.setColumnClass(1, Integer.class);
		for(int i=0; i<rows; i++){
	    	this.setCellEditable(i, 1, true);
            setValueAt(i+1, i, 0);
            if(!keepData){
	            // New or cleared rows default to scheme 2, medium renovation.
	            this.setValueAt(2, i, 1);
            }
            else{
	            // update(true) keeps an existing scheme and fills only empty cells with 2.
	            Object value=this.getValueAt(i, 1);
	            if(value==null)
	                this.setValueAt(2, i, 1);
            }
		}
	}

}
