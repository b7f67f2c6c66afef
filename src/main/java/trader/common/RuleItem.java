package trader.common;

import javax.swing.JComponent;

/**
 * One instrument of a rule, with the view that shows it and its data subscription.
 */
class RuleItem {
	private final int id;
	private final JComponent view;
	private boolean subscribed;

	RuleItem(int id, JComponent view) {
		this.id = id;
		this.view = view;
	}

	int getId() {
		return id;
	}

	JComponent getView() {
		return view;
	}

	boolean isSubscribed() {
		return subscribed;
	}

	/** Drops the subscription. */
	void reset() {
		subscribed = false;
	}

	/** Subscribes again and repaints the view. */
	void refresh() {
		subscribed = true;
		view.repaint();
	}
}
