/*
 * Runnable that resets and refreshes one rule item and then adds its view to the owning rule
 * panel's views.
 */
package trader.common;

class ItemAddTask implements Runnable {

	final ComboRule	owner;
	final RuleItem		item;

	ItemAddTask(ComboRule owner_, RuleItem item_) {
		owner = owner_;
		item = item_;
	}

	@Override
	public void run() {
		item.reset();
		item.refresh();
		// The view is added only after the reset and refresh.
		RulePanel.getViews(owner.panel).add(item.getView());
	}
}
