package com.ib.chart.plot;

import com.ib.jolt.util.DontObfuscate;

import java.awt.geom.Point2D;
import java.util.List;

import org.jfree.chart.plot.CombinedDomainCategoryPlot;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.CombinedRangeCategoryPlot;
import org.jfree.chart.plot.CombinedRangeXYPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;

/** Utility methods for working with plots. */
@DontObfuscate
public enum Plots {
    /** No constants: only a holder of static helpers. */
    ;

    /**
     * Returns the innermost plot whose drawn area holds the point, descending into the subplots of
     * combined plots; null when the point is outside the plot.
     *
     * @param point a point in Java2D space
     */
    public static PlotWithRenderingInfo findInnermostPlot(Plot plot, PlotRenderingInfo info, Point2D point) {
        if (plot == null || info == null || info.getPlotArea() == null || !info.getPlotArea().contains(point))
            return null;
        List<?> subplots = getSubplots(plot);
        int index = subplots == null ? -1 : info.getSubplotIndex(point);
        if (index >= 0 && index < subplots.size()) {
            PlotWithRenderingInfo inner = findInnermostPlot((Plot) subplots.get(index), info.getSubplotInfo(index), point);
            if (inner != null)
                return inner;
        }
        return new PlotWithRenderingInfo(plot, info);
    }

    /** Returns the subplots of a combined plot, null for any other plot. */
    private static List<?> getSubplots(Plot plot) {
        if (plot instanceof CombinedDomainXYPlot)
            return ((CombinedDomainXYPlot) plot).getSubplots();
        if (plot instanceof CombinedRangeXYPlot)
            return ((CombinedRangeXYPlot) plot).getSubplots();
        if (plot instanceof CombinedDomainCategoryPlot)
            return ((CombinedDomainCategoryPlot) plot).getSubplots();
        if (plot instanceof CombinedRangeCategoryPlot)
            return ((CombinedRangeCategoryPlot) plot).getSubplots();
        return null;
    }
}
