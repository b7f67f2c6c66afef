package com.ib.chart.charting.rendering;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * A renderer that draws the series of a chart.
 */
public interface Renderer extends XYItemRenderer {
}
