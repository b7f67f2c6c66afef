package com.ib.chart.renderer;

import com.ib.chart.data.DataPoint;
import com.ib.jolt.util.DontObfuscate;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * XY renderer that draws selected data points differently.
 */
@DontObfuscate
public interface SelectedXYItemRenderer extends XYItemRenderer
{
    void select(DataPoint dataPoint);

    void clearSelection();
}
