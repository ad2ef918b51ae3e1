/*
 * Holds the number of alive larvae that become mussels in each of two cycles, for mussel ages of 1
 * to 6 semesters. clear builds this 6x3 table with editable counts at 0, and update does nothing.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

class MusselReproductionTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = 8428360612990021163L;

	public MusselReproductionTableModel(AbstractObteRixData listener) {
		super("Reproduction", listener);
	}
	
	public void clear() {
		this.setSize(6, 3);
		this.setColumnName(0, "Mussel age (semesters)");
		this.setColumnDescription(0, "Mussel age (in semesters)");
		this.setColumnClass(0, Integer.class);
		this.setText("Alive larvae that become mussels per cycle");
	    for(int i=0; i<2; i++){
	    	// Gives column names such as "Alive larvae (1th cycle)" for column 1, and 2th for
	    	// column 2.
	    	String n=Integer.toString(i+1)+"th"; 
	    	this.setColumnName(i+1, "Alive larvae ("+n+" cycle"+")");
	    	this.setColumnDescription(i+1, "Number of larvae in the "+n.toLowerCase()+" cycle");
	    	this.setColumnClass(i+1, Integer.class);
	    }
	    for(int i=0; i<6; i++){
	            this.setValueAt((i+1), i, 0);
	    	for(int j=0; j<2; j++){
	            this.setValueAt(0, i, j+1);
		    	this.setCellEditable(i, j+1, true);
	    	}
	    }
	}

	public void update(boolean keepData) {		
	}
	
	
	
}
