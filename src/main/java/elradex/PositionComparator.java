/*
 * Orders Decimals positions by delegating to PositionSorter.compare.
 */
package elradex;

import java.util.Comparator;

final class PositionComparator implements Comparator<Decimals> {
	@Override
	public int compare(Decimals first, Decimals second) {
		return PositionSorter.compare(first, second);
	}
}
