package feature.spreadscanner;

import java.util.Comparator;

/**
 * Allows to have secondary sort when primary values are equal
 */
class ChainedComparator<T> implements Comparator<T> {

	private final Comparator<T> primary;
	private final Comparator<T> secondary;
	public ChainedComparator(Comparator<T> primary,Comparator<T> secondary){
		this.primary = primary;
		this.secondary = secondary;
	}
	@Override
	public int compare(T obj1, T obj2) {
		
		// The secondary comparator is used only when the primary one returns 0.
		int result = primary.compare(obj1, obj2);
		return result!=0?result:(
				secondary.compare(obj1, obj2));
	}

}
