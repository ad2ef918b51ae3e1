/*
 * Pairs a list of names with the views behind them. Selecting a name builds that view if needed
 * and puts it in the right half of a split pane; when nothing is selected, an empty panel is shown
 * there.
 */
package obteRix.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Lists the names of its views; the selected one is shown beside the list.
 */
public class ObteRixMultiView extends AbstractObteRixView {
	/**
	 * Kept index for index with names, which is how a selected row finds its view; add and clear
	 * always change both lists together.
	 */
	private final List<AbstractObteRixView> views = new ArrayList<AbstractObteRixView>();
	private final DefaultListModel<String> names = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(names);
	private final JSplitPane pane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

	public ObteRixMultiView(String name, boolean border, AbstractObteRixGUI gui) {
		super(name, border, gui);
		list.addListSelectionListener(event -> {
			int index = list.getSelectedIndex();
			pane.setRightComponent(index < 0 ? new JPanel() : views.get(index).getView());
		});
	}

	public void add(AbstractObteRixView view) {
		views.add(view);
		names.addElement(view.getName());
	}

	public void clear() {
		names.clear();
		views.clear();
	}

	public JList<String> getList() {
		return list;
	}

	@Override
	protected JComponent createSpecificView() {
		pane.setLeftComponent(new JScrollPane(list));
		pane.setRightComponent(new JPanel());
		pane.setDividerLocation(200);
		return pane;
	}

}
