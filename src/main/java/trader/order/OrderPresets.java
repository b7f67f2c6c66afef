package trader.order;

/**
 * The presets that new orders of a window start from.
 */
public class OrderPresets implements Cloneable {
	/** Returns a copy of the presets. */
	public OrderPresets copy() {
		try {
			return (OrderPresets) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
