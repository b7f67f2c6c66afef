/*
 * Wraps an iterator of Double values and yields SpreadUtils.square of each value minus offset;
 * hasNext and remove pass straight through to the wrapped iterator.
 */
package com.ib.chart.spreadanalyzer;

import java.util.Iterator;

final class ScalingIterator
	implements Iterator<Double> {
		final Iterator	iterator;
		final double	offset;
		
		ScalingIterator (Iterator iterator, double offset) {
			this.iterator = iterator;
			this.offset = offset;
		}

		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public Double next() {
			return SpreadUtils.square(((Double)iterator.next()) - offset);
		}

		@Override
		public void remove() {
			iterator.remove();
		}

	}
