package trader.order.condition;

import trader.alert.table.condition.ConditionContext;

/**
 * The conditions of an order being entered: an empty list starts with the default condition.
 */
class EntryConditionContext extends ConditionContext {
	final ConditionEntryPanel panel;
	final Object owner;

	/**
	 * @param owner the object the conditions are entered for, or null for the panel's order
	 */
	EntryConditionContext(ConditionEntryPanel panel, Object owner) {
		this.panel = panel;
		this.owner = owner;
	}

	@Override
	public boolean usesDefaultCondition() {
		return true;
	}
}
