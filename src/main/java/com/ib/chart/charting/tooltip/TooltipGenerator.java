package com.ib.chart.charting.tooltip;

import org.jfree.chart.entity.ChartEntity;

/**
 * Makes the tooltip of what lies under the mouse on a chart.
 */
public interface TooltipGenerator {
	/** The tooltip of the entity, or null for none. */
	String generateToolTip(ChartEntity entity);
}
