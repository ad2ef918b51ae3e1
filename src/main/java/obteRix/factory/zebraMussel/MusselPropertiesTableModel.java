/*
 * Holds the biological parameters of the mussel model as a two-column table of property label and
 * numeric value. The rows come from properties, so adding an entry there adds a row. clear
 * rebuilds the table with every value at 0, while update(true) keeps existing values and fills
 * only empty cells.
 */
package obteRix.factory.zebraMussel;

import obteRix.data.AbstractObteRixData;
import obteRix.data.DataBlockTableModel;

public class MusselPropertiesTableModel extends DataBlockTableModel {

	/**
	 * Each entry pairs a Spanish label with a short symbol such as g{1} or m{1}; only the label is
	 * written to the table, in column 0.
	 */
	public final static transient String[][] properties={
		{"Crecimiento por día", "g{1}"},
		{"Medida mínima para alcanzar la madurez sexual", "g{2}"},
		{"Medida máxima para alcanzar la madurez sexual", "g{3}"},
		{"Cantidad de óvulos a la medida mínima", "g{4}"},
		{"Cantidad de óvulos a la medida máxima", "g{5}"},
		{"Porcentaje de emisión de óvulos día 1", "g{6}"},
		{"Porcentaje de emisión de óvulos día 4", "g{7}"},
		{"Porcentaje de emisión de óvulos día 7", "g{8}"},
		{"Porcentaje de óvulos emitidos en primer ciclo", "g{9}"},
		{"Viabilidad de los óvulos, ciclo 1", "g{10}"},
		{"Viabilidad de los óvulos, ciclo 2", "g{11}"},
		{"Reducción de óvulos", "g{12}"},
		{"Mortalidad de larvas", "g{13}"},
		{"Mortalidad de pre-juveniles", "g{14}"},
		{"Mortalidad semestre 1", "m{1}"},
		{"Mortalidad semestre 2", "m{2}"},
		{"Mortalidad semestre 3", "m{3}"},
		{"Mortalidad semestre 4", "m{4}"},
		{"Mortalidad semestre 5", "m{5}"},
		{"Mortalidad semestre 6", "m{6}"},
		{"Mortalidad semestre 7", "m{7}"},
		{"Mortalidad semestre 8", "m{8}"},
		{"Mortalidad semestre 9", "m{9}"},
		{"Mortalidad semestre 10", "m{10}"},
	};
	private static final long serialVersionUID = 8817325706367759131L;

	public MusselPropertiesTableModel(AbstractObteRixData listener) {
		super("Mussel properties", listener);
	}

	public void clear() {
		this.update(false);
	}

	public void update(boolean keepData) {
		this.setSize(properties.length, 2);
		this.setColumnName(0, "Property");
		this.setColumnDescription(0, "Property name");
		this.setColumnClass(0, String.class);
		this.setColumnName(1, "Value");
		this.setColumnDescription(1, "Property value");
		this.setColumnClass(1, Double.class);
		for(int i=0; i<properties.length; i++){
			setValueAt(properties[i][0], i, 0);
			if(!keepData)
				setValueAt(0, i, 1);
			else
				if(getValueAt(i, 1)==null)
					setValueAt(0, i, 1);
			setCellEditable(i, 1, true);
		}
	}
	
}
