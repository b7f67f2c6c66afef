package feature.mutualfundcomparison;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.general.DatasetChangeEvent;

import jutils.ValueHolder;

/**
 * The chart of one comparison series: its value over time as a line, or as bars that rise or fall
 * from the amount invested. The last value is written at the end of the series.
 */
class ComparisonChart {
	private static final int PREFERRED_WIDTH = 320;
	private static final int PREFERRED_HEIGHT = 240;

	private final AtomicBoolean dataChanged = new AtomicBoolean(true);
	private final DataAreaTracker dataAreaTracker = new DataAreaTracker();
	private final ComparisonIntervalDataset dataset;
	private final AnnotatedXYPlot plot;
	private final ChartPanel chartPanel;
	private final boolean bars;

	ComparisonChart(FundSnapshot series, Color color, boolean bars) {
		this.bars = bars;
		List<FundSnapshot> list = Collections.singletonList(series);
		dataset = new ComparisonIntervalDataset(new ValueHolder<List<FundSnapshot>>(list));
		plot = new AnnotatedXYPlot(this);
		plot.setDataset(dataset);
		plot.setDomainAxis(new DateAxis());
		NumberAxis rangeAxis = new NumberAxis();
		rangeAxis.setAutoRangeIncludesZero(false);
		plot.setRangeAxis(rangeAxis);
		XYItemRenderer renderer;
		if (bars) {
			XYBarRenderer barRenderer = new XYBarRenderer();
			barRenderer.setUseYInterval(true);
			renderer = barRenderer;
		} else {
			renderer = new XYLineAndShapeRenderer(true, false);
		}
		renderer.setSeriesPaint(0, color);
		plot.setRenderer(renderer);
		plot.setBackgroundPaint(Color.BLACK);
		plot.addAnnotation(new OverlayAnnotation(series, color));
		JFreeChart chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
		chart.setBackgroundPaint(Color.BLACK);
		chartPanel = new ChartPanel(chart);
		chartPanel.setPopupMenu(null);
		chartPanel.setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
	}

	ChartPanel getChartPanel() {
		return chartPanel;
	}

	/** Draws the series again; bars start at the amount invested. */
	void refresh(double investment) {
		if (bars) {
			dataset.setStartY(investment);
		}
		dataChanged.set(true);
		plot.datasetChanged(new DatasetChangeEvent(this, dataset));
	}

	/**
	 * The flag of the chart; none is set while the plot is built, as the plot's constructor already
	 * sends change events, which then go to no one.
	 */
	static AtomicBoolean getDataChanged(ComparisonChart chart) {
		return chart == null ? new AtomicBoolean(false) : chart.dataChanged;
	}

	static DataAreaTracker getDataAreaTracker(ComparisonChart chart) {
		return chart.dataAreaTracker;
	}

	/** The data area of the last drawing; a new area asks for the chart to be drawn again. */
	final class DataAreaTracker {
		private final Rectangle2D area = new Rectangle2D.Double();

		void update(Rectangle2D dataArea) {
			if (!area.equals(dataArea)) {
				area.setRect(dataArea);
				dataChanged.set(true);
			}
		}
	}
}
