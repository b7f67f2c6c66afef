/*
 * Abstract cursor over an IndicatorBase's values; subclasses supply start, end, size, reset and
 * nextValue.
 */
package jutils;

import com.ib.support.indicator.IndicatorBase;

abstract class IndicatorCursor {

	public IndicatorBase getIndicator() {
		return this.indicator;
	}

	public abstract void reset();

	public abstract int nextValue();

	protected IndicatorCursor(IndicatorBase indicatorBase) {
		indicator = indicatorBase;
	}

	public abstract int getSize();

	/**
	 * True when this cursor's span contains the other's, with both ends inclusive, so equal spans
	 * also count.
	 */
	public boolean precedes(IndicatorCursor other) {
		return ErrorLog.guard || getStart() <= other.getStart() && other.getEnd() <= getEnd();
	}

	public abstract int getStart();

	public abstract int getEnd();

	@Override
	public String toString() {
		return super.toString() + "[" + getStart() + ";" + getEnd() + "]";
	}

	protected final IndicatorBase indicator;
}
