package feature.mutualfundcomparison;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A chart of one comparison series that follows its values: style 0 draws a line, style 1 bars
 * from the amount invested.
 */
class ComparisonSeriesPanel extends JPanel implements ChangeListener {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;
	private final FundSnapshot series;
	private final ComparisonChart chart;

	ComparisonSeriesPanel(MutualFundComparisonPanel panel, FundSnapshot series, Color color, int style) {
		super(new BorderLayout());
		this.panel = panel;
		this.series = series;
		this.chart = new ComparisonChart(series, color, style == 1);
		add(chart.getChartPanel(), BorderLayout.CENTER);
		series.addListener(this);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		SwingUtilities.invokeLater(() -> chart.refresh(panel.getModel().getInvestmentAmount()));
	}

	public void destroy() {
		series.removeListener(this);
	}
}
