package obteRix.data;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

/**
 * A block of data shown as one table: its name is the title of its tab and its text is shown
 * above the table. Subclasses lay the table out in clear() and resize it in update().
 */
public abstract class DataBlockTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -2203885925318702476L;

	private String name;
	private String text = "";
	private transient AbstractObteRixData listener;
	private Object[][] values = new Object[0][0];
	private boolean[][] editable = new boolean[0][0];
	private String[] columnNames = new String[0];
	private String[] columnDescriptions = new String[0];
	private Class<?>[] columnClasses = new Class<?>[0];

	public DataBlockTableModel(String name, AbstractObteRixData listener) {
		this(name, listener, true);
	}

	/**
	 * Without clear the table starts empty, and its owner lays it out later with update.
	 */
	public DataBlockTableModel(String name, AbstractObteRixData listener, boolean clear) {
		this.name = name;
		this.listener = listener;
		if (clear) {
			clear();
		}
	}

	/**
	 * Lays the table out and sets every cell to its default.
	 */
	public abstract void clear();

	/**
	 * Lays the table out again after the data changed its sizes. With keepData the values that
	 * still fit stay.
	 */
	public abstract void update(boolean keepData);

	/**
	 * Resizes the table, keeping the cells, columns and editable flags that still fit.
	 */
	public void setSize(int rows, int columns) {
		Object[][] newValues = new Object[rows][columns];
		boolean[][] newEditable = new boolean[rows][columns];
		for (int i = 0; i < Math.min(rows, values.length); i++) {
			System.arraycopy(values[i], 0, newValues[i], 0, Math.min(columns, values[i].length));
			System.arraycopy(editable[i], 0, newEditable[i], 0, Math.min(columns, editable[i].length));
		}
		values = newValues;
		editable = newEditable;
		columnNames = Arrays.copyOf(columnNames, columns);
		columnDescriptions = Arrays.copyOf(columnDescriptions, columns);
		columnClasses = Arrays.copyOf(columnClasses, columns);
		fireTableStructureChanged();
	}

	public void setColumnName(int column, String name) {
		if (!name.equals(columnNames[column])) {
			columnNames[column] = name;
			fireTableStructureChanged();
		}
	}

	public void setColumnDescription(int column, String description) {
		columnDescriptions[column] = description;
	}

	public void setColumnClass(int column, Class<?> columnClass) {
		columnClasses[column] = columnClass;
	}

	public void setCellEditable(int row, int column, boolean editable) {
		this.editable[row][column] = editable;
	}

	/**
	 * The tool tip of a cell: its column's description.
	 */
	public String getCellName(int row, int column) {
		return getColumnDescription(column);
	}

	public String getColumnDescription(int column) {
		return columnDescriptions[column];
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return columnClasses[column] == null ? Object.class : columnClasses[column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editable[row][column];
	}

	@Override
	public int getRowCount() {
		return values.length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return values[row][column];
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		values[row][column] = value;
		fireTableCellUpdated(row, column);
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public AbstractObteRixData getListener() {
		return listener;
	}

}
