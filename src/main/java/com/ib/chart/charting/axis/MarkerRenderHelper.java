package com.ib.chart.charting.axis;

/**
 * Draws the markers of a chart's axes; chart panels may wrap it to draw markers of their own.
 */
public class MarkerRenderHelper {
}
