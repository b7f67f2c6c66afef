package feature.futtermstruct.chart;

import java.awt.Font;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * The panel of the term structure chart; a font set on it goes to the chart's axes and title.
 */
final class HistoryChartPanel extends ChartPanel {
	private static final long serialVersionUID = 1L;

	private final transient HistoryChartView view;

	HistoryChartPanel(HistoryChartView view, JFreeChart chart, int width, int height, int minimumDrawWidth,
			int minimumDrawHeight, int maximumDrawWidth, int maximumDrawHeight, boolean useBuffer,
			boolean properties, boolean save, boolean print, boolean zoom, boolean tooltips) {
		super(chart, width, height, minimumDrawWidth, minimumDrawHeight, maximumDrawWidth, maximumDrawHeight,
			useBuffer, properties, save, print, zoom, tooltips);
		this.view = view;
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// The look and feel sets a font while the superclass is still being built.
		if (view != null && font != null) {
			HistoryChartView.updateFont(view, font);
		}
	}
}
