package obteRix.gui;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * A named part of the window. Its Swing component is built once, when it is first asked for.
 */
public abstract class AbstractObteRixView {
	private final String name;
	private final boolean border;
	private final AbstractObteRixGUI gui;
	private JComponent view = null;

	public AbstractObteRixView(String name, boolean border, AbstractObteRixGUI gui) {
		this.name = name;
		this.border = border;
		this.gui = gui;
	}

	protected abstract JComponent createSpecificView();

	/**
	 * With border, the view is framed by a border titled with its name.
	 */
	public JComponent getView() {
		if (view == null) {
			view = createSpecificView();
			if (border) {
				view.setBorder(BorderFactory.createTitledBorder(name));
			}
		}
		return view;
	}

	public String getName() {
		return name;
	}

	public AbstractObteRixGUI getGUI() {
		return gui;
	}

}
