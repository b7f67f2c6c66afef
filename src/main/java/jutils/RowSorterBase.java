package jutils;

import java.util.Comparator;

/**
 * Orders rows: two rows of the given type by compareItems, anything else by the fallback
 * comparator.
 */
public abstract class RowSorterBase<T> implements Comparator<Object> {
	private final Class<T> type;
	private final Comparator<Object> fallback;

	@SuppressWarnings("unchecked")
	protected RowSorterBase(Class<T> type, Comparator<?> fallback) {
		this.type = type;
		this.fallback = (Comparator<Object>) fallback;
	}

	protected abstract int compareItems(T a, T b);

	/** The comparator that the sorter was made with: it orders what the sorter does not. */
	protected Comparator<Object> getComparator() {
		return fallback;
	}

	@Override
	public int compare(Object a, Object b) {
		if (type.isInstance(a) && type.isInstance(b)) {
			return compareItems(type.cast(a), type.cast(b));
		}
		return fallback == null ? 0 : fallback.compare(a, b);
	}
}
