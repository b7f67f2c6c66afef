package trader.alert.table.condition;

/**
 * Where a condition table is used: it says whether an empty list gets a default condition, and
 * is destroyed with the panel.
 */
public abstract class ConditionContext {
	/** Whether an empty list of conditions starts with the default condition. */
	public abstract boolean usesDefaultCondition();

	/** Lets go of what the context holds. */
	public void destroy() {
	}
}
