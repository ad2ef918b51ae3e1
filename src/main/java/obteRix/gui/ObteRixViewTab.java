package obteRix.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Shows its children in tabs, titled with their names. Children are added before the view is
 * built.
 */
public class ObteRixViewTab extends AbstractObteRixView {
	private final List<AbstractObteRixView> tabs = new ArrayList<AbstractObteRixView>();

	public ObteRixViewTab(String name, AbstractObteRixGUI gui) {
		super(name, false, gui);
	}

	public List<AbstractObteRixView> getTabs() {
		return tabs;
	}

	@Override
	protected JComponent createSpecificView() {
		JTabbedPane pane = new JTabbedPane();
		for (AbstractObteRixView tab : tabs) {
			pane.addTab(tab.getName(), tab.getView());
		}
		return pane;
	}

}
