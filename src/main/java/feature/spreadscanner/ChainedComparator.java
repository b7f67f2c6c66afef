/*
 * Compares by the primary comparator and uses the secondary comparator only when the primary
 * reports a tie, so the secondary decides just among equal primary values.
 */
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
	public int compare(T first, T second) {
		
		int result = primary.compare(first, second);
		return result!=0?result:(
				secondary.compare(first, second));
	}

}
