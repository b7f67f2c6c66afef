package app.altatec.chart;

import com.ib.jolt.util.Function;

import ia.altatec.ToolTipMode;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;

/**
 * Builds the chart of a volatility view around its plots: the chart, the panel that shows it with
 * the tooltips of the view's mode, the label of the domain axes and the percent change function of
 * a base value.
 */
class ChartBuilder {
    /** The settings of the view that the chart is built for. */
    interface View {
        boolean isToolTipEnabled();

        ToolTipMode getToolTipMode();
    }

    final View self;
    final PlotView dvpModel;
    final ValueAxis basicAxisRenderer;
    final ToolTipFormatter tooltipFormatter = new ToolTipFormatter();
    private final JFreeChart chart;
    private BuilderChartPanel panel;

    ChartBuilder(View self, PlotView dvpModel) {
        this.self = self;
        this.dvpModel = dvpModel;
        this.basicAxisRenderer = dvpModel.getPlot().getRangeAxis();
        this.chart = new JFreeChart(dvpModel.getPlot());
    }

    JFreeChart getChart() {
        return chart;
    }

    /** The panel that shows the chart, made on first use. */
    BuilderChartPanel getPanel() {
        if (panel == null) {
            panel = new BuilderChartPanel(this, chart, false, true, true, true, true);
        }
        return panel;
    }

    /** Labels the domain axis of every plot of the view. */
    void setDomainLabel(String label) {
        dvpModel.forEachPlot(new AxisLabelSetter(this, label));
    }

    /** Maps a value to its percent change from the base value. */
    Function<Number, Number> percentChangeFrom(BaseValue base) {
        return new PercentChangeFunction(this, base);
    }
}
