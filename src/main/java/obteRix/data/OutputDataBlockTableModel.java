package obteRix.data;

/**
 * A table that a run fills: its cells are read-only and start empty.
 */
public abstract class OutputDataBlockTableModel extends DataBlockTableModel {

	private static final long serialVersionUID = 4479190387785120398L;

	public OutputDataBlockTableModel(String name, AbstractObteRixData listener) {
		super(name, listener);
	}

	public void clear() {
		update(false);
	}

}
