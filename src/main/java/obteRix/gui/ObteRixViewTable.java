/*
 * Wraps a DataBlockTableModel in a panel, with the block's text above a scrolling JTable. It
 * overrides the tool tips of the table and its header so that both ask the model for their text.
 */
package obteRix.gui;

import obteRix.data.DataBlockTableModel;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Shows a data block: its text above its table. A cell's tool tip is its cell name and a
 * header's tool tip is its column's description.
 */
public class ObteRixViewTable extends AbstractObteRixView {
	private final DataBlockTableModel model;

	public ObteRixViewTable(DataBlockTableModel model, boolean border, AbstractObteRixGUI gui) {
		super(model.getName(), border, gui);
		this.model = model;
	}

	@Override
	protected JComponent createSpecificView() {
		JTable table = new JTable(model) {
			private static final long serialVersionUID = 1L;

			@Override
			public String getToolTipText(MouseEvent event) {
				int row = rowAtPoint(event.getPoint());
				int column = columnAtPoint(event.getPoint());
				// rowAtPoint and columnAtPoint return -1 when the mouse is outside the grid, and
				// then no tip is shown.
				if (row < 0 || column < 0) {
					return null;
				}
				// View indices are converted to model indices so the tip stays correct if columns
				// are dragged or rows are sorted.
				return model.getCellName(convertRowIndexToModel(row), convertColumnIndexToModel(column));
			}

			@Override
			protected JTableHeader createDefaultTableHeader() {
				// The header comes from the table's own factory hook, so it shares the table's
				// columnModel and maps columns the same way.
				return new JTableHeader(columnModel) {
					private static final long serialVersionUID = 1L;

					@Override
					public String getToolTipText(MouseEvent event) {
						int column = columnAtPoint(event.getPoint());
						return column < 0 ? null : model.getColumnDescription(convertColumnIndexToModel(column));
					}
				};
			}
		};
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(model.getText()), BorderLayout.NORTH);
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

}
