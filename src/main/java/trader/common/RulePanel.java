package trader.common;

import java.awt.Component;
import java.util.AbstractList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The panel that lists the views of a rule's items from top to bottom.
 */
class RulePanel extends JPanel {
	private final List<Component> views = new AbstractList<Component>() {
		@Override
		public Component get(int index) {
			return getComponent(index);
		}

		@Override
		public int size() {
			return getComponentCount();
		}

		@Override
		public void add(int index, Component view) {
			RulePanel.this.add(view, index);
			revalidate();
		}

		@Override
		public Component remove(int index) {
			Component view = getComponent(index);
			RulePanel.this.remove(index);
			revalidate();
			return view;
		}
	};

	RulePanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/** The item views, as a list that changes the panel. */
	static List<Component> getViews(RulePanel panel) {
		return panel.views;
	}
}
