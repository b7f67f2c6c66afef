package trader.alert.data;

import java.util.ArrayList;

/**
 * The conditions of an order, in order.
 */
public class ConditionCollection extends ArrayList<Condition2> {
	/** The condition a new list starts with: the price rising to a value still to be entered. */
	public static Condition2 createDefault() {
		return new Condition2("Price", ">=", null);
	}

	public void addDefault() {
		add(createDefault());
	}

	/** Returns a copy; a deep copy also copies each condition. */
	public ConditionCollection copy(boolean deep) {
		ConditionCollection copy = new ConditionCollection();
		for (Condition2 condition : this) {
			copy.add(deep ? condition.copy() : condition);
		}
		return copy;
	}
}
