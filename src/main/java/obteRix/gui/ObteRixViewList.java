package obteRix.gui;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A list of names, titled with its own name when it has a border.
 */
public class ObteRixViewList extends AbstractObteRixView {
	private final JList<String> list = new JList<String>();

	public ObteRixViewList(String name, boolean border, AbstractObteRixGUI gui) {
		super(name, border, gui);
	}

	public JList<String> getList() {
		return list;
	}

	@Override
	protected JComponent createSpecificView() {
		return new JScrollPane(list);
	}

}
