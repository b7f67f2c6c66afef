package jutils;

/**
 * Orders values by nullness alone: null first; 0 when both or neither are null.
 */
public final class NullOrdering {

	private NullOrdering() {
	}

	public static int compare(Object a, Object b) {
		return CompareUtils.compareNulls(a, b);
	}
}
