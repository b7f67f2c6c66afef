package trader.alert.data;

import java.util.ArrayList;

/**
 * The conditions of an order, in order.
 */
public class ConditionCollection extends ArrayList<ComparisonCondition> {
	/** The condition a new list starts with: the price rising to a value still to be entered. */
	public static ComparisonCondition createDefault() {
		return new ComparisonCondition("Price", ">=", null);
	}

	public void addDefault() {
		add(createDefault());
	}

	/** Returns a copy; a deep copy also copies each condition. */
	public ConditionCollection copy(boolean deep) {
		ConditionCollection copy = new ConditionCollection();
		for (ComparisonCondition condition : this) {
			copy.add(deep ? condition.copy() : condition);
		}
		return copy;
	}
}
