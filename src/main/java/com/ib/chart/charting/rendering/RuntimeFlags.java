package com.ib.chart.charting.rendering;

/**
 * A renderer of a chart's series that the chart paints in its series colors.
 */
public interface RuntimeFlags extends Renderer {
}
