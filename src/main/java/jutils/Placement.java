package jutils;

/**
 * Conditions for placing an item.
 */
public final class Placement {
	/** Always met: the item is placed in any case. */
	public static final Condition<Object> DEFAULT = new Condition<Object>() {
		@Override
		public boolean isMet() {
			return true;
		}
	};

	private Placement() {
	}
}
