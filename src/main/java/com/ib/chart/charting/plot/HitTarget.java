package com.ib.chart.charting.plot;

/**
 * Something drawn on a plot that the mouse can hit, kept under the key of what it belongs to.
 */
public interface HitTarget {

	/** The key of the item, such as a series, that the target belongs to. */
	Object getKey();

	/** Whether the screen point lies on the target. */
	boolean contains(int x, int y);
}
