package trader.action;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * A menu of the actions of a controller, rebuilt each time it opens.
 */
public class ActionMenu extends JMenu {
	private final ActionController m_controller;
	private final boolean m_topActionsIncluded;

	public ActionMenu(String text, ActionController controller, boolean topActionsIncluded) {
		super(text);
		m_controller = controller;
		m_topActionsIncluded = topActionsIncluded;
		addMenuListener(new MenuListener() {
			@Override
			public void menuSelected(MenuEvent e) {
				resetMenu();
			}

			@Override
			public void menuDeselected(MenuEvent e) {
			}

			@Override
			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/** Replaces the items by one for each action of the controller. */
	protected void resetMenu() {
		removeAll();
		for (ActionHandler action : m_controller.getActions(m_topActionsIncluded)) {
			JMenuItem item = createMenuItem(action);
			if (item != null) {
				add(item);
			}
		}
	}

	/** Returns the item for an action, or null to leave it out. */
	protected JMenuItem createMenuItem(ActionHandler action) {
		return action.toMenuItem(getMenuContext());
	}

	/** The component whose look the items take. */
	protected JComponent getMenuContext() {
		return this;
	}
}
