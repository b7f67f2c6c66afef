/*
 * Chart panel that keeps a ChartBuilder's axis fonts in step with the panel font and builds
 * tooltips for the data point nearest the mouse. setFont pushes a font change to the builder's
 * axis renderer and to every plot of its model before the panel itself applies it. getToolTipText
 * borrows the builder's shared tooltip formatter and switches its mode for the length of one call.
 */
package app.altatec.chart;

import com.ib.chart.data.DataPoint;
import com.ib.chart.data.RenderedDataPoint;
import com.ib.chart.plot.PlotWithRenderingInfo;
import com.ib.chart.plot.Plots;
import com.ib.chart.plot.scroll.ScrollableChartPanel;

import ia.altatec.ToolTipMode;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;

import trader.common.FontUtil;

/** {@link ScrollableChartPanel} specialized for {@link ChartBuilder} font size management and tooltips. */
class BuilderChartPanel extends ScrollableChartPanel {
    /**
     * Read by both overrides; it is still null while the superclass constructor runs.
     */
    final ChartBuilder builder;

    BuilderChartPanel(ChartBuilder builder, JFreeChart chart, boolean sharedBuffer, boolean showChartProperties, boolean canSaveAs, boolean allowPrintChart, boolean allowZoomSettings) {
        super(chart, sharedBuffer, showChartProperties, canSaveAs, allowPrintChart, allowZoomSettings);
        this.builder = builder;
    }

    @Override
    public void setFont(Font font) {
        // The superclass constructor calls this before the builder is assigned.
        if (builder == null) {
            super.setFont(font);
            return;
        }

        // Adjust vertical axis label:
        Font basicFont = FontUtil.adjustSize(font, -2);
        // The axis label takes the full font and its tick labels take basicFont, which is the font
        // adjusted by -2 through FontUtil.
        builder.basicAxisRenderer.setLabelFont(font);
        builder.basicAxisRenderer.setTickLabelFont(basicFont);

        // Adjust plot axis labels:
        if (builder.dvpModel != null) {
            // The plot model may not exist yet. When it does, every range axis of every plot gets
            // the full font on its ticks and each domain axis gets basicFont.
            builder.dvpModel.forEachPlot(plot -> {
                for (int i = 0; i < plot.getRangeAxisCount(); ++i)
                    plot.getRangeAxis(i).setTickLabelFont(font);
                plot.getDomainAxis().setTickLabelFont(basicFont);
            });
        }

        // Call this last.
        super.setFont(font);
    }

    /** Generates the tooltip of the nearest data point with the currently selected tooltip mode, falling back to the default tooltip. */
    @Override
    public String getToolTipText(MouseEvent e) {
        // When tooltips are switched off on builder.self, this returns null, so no tooltip is
        // shown.
        if (!builder.self.isToolTipEnabled())
            return null;

        String result = null;
        JFreeChart chart = getChart();
        ChartRenderingInfo info = getChartRenderingInfo();
        if (chart != null && info != null) {
            // Mouse coordinates are translated into Java2D space before the search, because the
            // plot areas in the rendering info are measured in that space.
            Point2D point2D = translateScreenToJava2D(e.getPoint());
            PlotWithRenderingInfo pi = Plots.findInnermostPlot(chart.getPlot(), info.getPlotInfo(), point2D);
            if (pi != null) {
                Plot p = pi.getPlot();
                // Only MarkerXYPlot can locate the nearest rendered point; any other plot falls
                // through to the default tooltip.
                if (p instanceof MarkerXYPlot) {
                    MarkerXYPlot markerPlot = (MarkerXYPlot) pi.getPlot();
                    if (markerPlot != null) {
                        // And get the datapoint that is near the tooltip mouse position:
                        RenderedDataPoint point = markerPlot.findNearestPoint(point2D.getX(), point2D.getY());
                        if (point != null) {
                            DataPoint data = point.getData();

                            ToolTipMode current = builder.tooltipFormatter.getMode();
                            // The formatter's own mode is saved and restored in finally, so it
                            // keeps that mode even if generating the tooltip throws.
                            try {
                                builder.tooltipFormatter.setMode(builder.self.getToolTipMode());
                                result = builder.tooltipFormatter.generateToolTip(data.getDataset(), data.getSeries(), data.getItem());
                            } finally {
                                builder.tooltipFormatter.setMode(current);
                            }
                        }
                    }
                }
            }
        }

        // Reached with null when no plot or point was found, or when the formatter produced no
        // text.
        if (result == null)
            result = super.getToolTipText(e);
        return result;
    }
}
