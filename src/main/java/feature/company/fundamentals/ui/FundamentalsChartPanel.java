package feature.company.fundamentals.ui;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * The panel in which a fundamentals chart is drawn.
 */
public class FundamentalsChartPanel extends ChartPanel {
  private static final long serialVersionUID=1L;

  public FundamentalsChartPanel(JFreeChart chart) {
    super(chart);
  }
}
