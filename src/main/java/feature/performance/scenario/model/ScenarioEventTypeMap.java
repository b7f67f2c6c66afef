package feature.performance.scenario.model;

/**
 * The case of ScenarioEventHandler for each event type; 0 for a type that the model does not handle.
 */
final class ScenarioEventTypeMap {
	static final int[] typeIndex = new int[PerformanceScenarioEvent.Type.values().length];

	static {
		typeIndex[PerformanceScenarioEvent.Type.CONTRACT.ordinal()] = 1;
		typeIndex[PerformanceScenarioEvent.Type.DATA.ordinal()] = 2;
		typeIndex[PerformanceScenarioEvent.Type.SCENARIO.ordinal()] = 3;
		typeIndex[PerformanceScenarioEvent.Type.EXPIRY.ordinal()] = 4;
	}

	private ScenarioEventTypeMap() {
	}
}
