/*
 * A sorted set of doubles that can return the member closest to a given number.
 */
package com.ib.nia.omed.util;

import java.util.SortedSet;
import java.util.TreeSet;

public class NearestValueSet extends TreeSet<Double> {

	public Double nearest(final Double value) {
		// tailSet includes value itself, so an exact member is a successor at distance zero and is
		// returned.
		final SortedSet<Double> tail = tailSet(value);
		final SortedSet<Double> head = headSet(value);

		final Double successor = tail.isEmpty() ? null : tail.first();
		final Double predecessor = head.isEmpty() ? null : head.last();

		// DISTANCE TO SUCCESSOR OR PREDECESSOR
		final Double deltaSuccessor = successor != null ? Math.abs(value
				- successor) : null;
		final Double deltaPredecessor = predecessor != null ? Math.abs(value
				- predecessor) : null;

		// FIND THE NEAREST (predecessor or successor)
		if (deltaSuccessor != null && deltaPredecessor != null) {
			// Ties go to the predecessor: in {1.0, 3.0}, nearest(2.0) gives 1.0 and nearest(2.5)
			// gives 3.0.
			return deltaSuccessor < deltaPredecessor ? tail.first() : head
					.last();
		} else if (deltaSuccessor != null) {
			return tail.first();
		} else if (deltaPredecessor != null) {
			return head.last();
		} else {
			// Reached only when the set is empty.
			return null;
		}
	}
}
