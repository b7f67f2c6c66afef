package feature.performance.scenario.ui.table;

import feature.performance.scenario.PerformanceScenarioType;
import feature.performance.scenario.model.PerformanceScenarioWindow;

/**
 * The first column of the scenario table: the name of each row. Its header stays empty.
 */
public class PerformanceScenarioNameColumn extends AbstractPerformanceScenarioColumn {

	public PerformanceScenarioNameColumn() {
		super(0);
	}

	@Override
	public void update(PerformanceScenarioWindow window, PerformanceScenarioType type) {
	}
}
