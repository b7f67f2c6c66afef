package feature.mutualfundcomparison;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * The last value of a comparison series, written in the series' color left of its last point,
 * over everything else on the chart.
 */
class OverlayAnnotation extends AbstractXYAnnotation {
	private static final long serialVersionUID = 1L;

	private final transient FundSnapshot series;
	private final Color color;

	OverlayAnnotation(FundSnapshot series, Color color) {
		this.series = series;
		this.color = color;
	}

	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis,
			int rendererIndex, PlotRenderingInfo info) {
		RankedEntry last = series.last();
		if (last == null) {
			return;
		}
		String text = MutualFundComparisonPanel.getAmountFormat().format(last.getY());
		double x = domainAxis.valueToJava2D(last.getX(), dataArea, plot.getDomainAxisEdge());
		double y = rangeAxis.valueToJava2D(last.getY(), dataArea, plot.getRangeAxisEdge());
		int width = g2.getFontMetrics().stringWidth(text);
		g2.setColor(color);
		g2.drawString(text, (float) Math.max(dataArea.getX(), x - width - 4), (float) Math.max(dataArea.getY() + 10, y - 4));
	}
}
