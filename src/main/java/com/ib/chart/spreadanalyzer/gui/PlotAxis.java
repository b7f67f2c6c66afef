package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.ChartValueAxis;

import org.jfree.chart.plot.XYPlot;

/**
 * A numeric axis of a spread chart's plot, with the chart's font. Each flag sets the axis
 * property that it names.
 */
public class PlotAxis extends ChartValueAxis implements CrosshairSource {
    private static final long serialVersionUID = 1L;

    protected PlotAxis(BaseSpreadChart<?, ?, ?> chart, boolean autoRangeIncludesZero, boolean inverted, boolean verticalTickLabels,
                       String label, boolean showTrailingColon) {
        super(label);
        setAutoRangeIncludesZero(autoRangeIncludesZero);
        setInverted(inverted);
        setVerticalTickLabels(verticalTickLabels);
        setShowTrailingColon(showTrailingColon);
        setTickLabelFont(chart.getFont());
        setLabelFont(chart.getFont());
    }

    /** The plot that the axis belongs to, null before it is added to one. */
    @Override
    public XYPlot getXYPlot() {
        return (XYPlot) getPlot();
    }

    /** Draws the axis for the plot, without making it one of the plot's axes. */
    protected void bindPlot(XYPlot plot) {
        setPlot(plot);
    }
}
