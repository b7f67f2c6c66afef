package trader.order.entry;

/**
 * Something an error message can point at; it puts the focus on itself.
 */
public interface FocusTarget {
	void focus();
}
