package feature.performance.scenario.ui.table;

import feature.performance.scenario.PerformanceScenarioType;
import feature.performance.scenario.model.PerformanceScenarioWindow;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The column of one scenario step. Its header is the step's price move, -5% or +1% for example.
 */
public class PerformanceScenarioDataColumn extends AbstractPerformanceScenarioColumn {
	private final int m_step;

	public PerformanceScenarioDataColumn(int step) {
		super(step + 1);
		m_step = step;
		setHeaderText(formatMove(PerformanceScenarioType.DEFAULT.getPercentage(step)));
	}

	@Override
	public void update(PerformanceScenarioWindow window, PerformanceScenarioType type) {
		setHeaderText(formatMove(type.getPercentage(m_step)));
	}

	private static String formatMove(double percentage) {
		NumberFormat format = new DecimalFormat("+0.##%;-0.##%");
		return percentage == 0 ? "0%" : format.format(percentage);
	}
}
