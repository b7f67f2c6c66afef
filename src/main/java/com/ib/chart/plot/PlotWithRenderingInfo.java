package com.ib.chart.plot;

import com.ib.jolt.util.DontObfuscate;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;

/** A plot together with the rendering info of its last drawing. */
@DontObfuscate
public final class PlotWithRenderingInfo {
    private final Plot plot;
    private final PlotRenderingInfo info;

    public PlotWithRenderingInfo(Plot plot, PlotRenderingInfo info) {
        this.plot = plot;
        this.info = info;
    }

    public Plot getPlot() {
        return plot;
    }

    public PlotRenderingInfo getRenderingInfo() {
        return info;
    }
}
