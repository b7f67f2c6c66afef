package feature.performance.scenario.model;

/**
 * Tells the listeners of the scenario details that their state changed.
 */
public class ScenarioStateEvent extends PerformanceScenarioEvent {

	/**
	 * Guard flag of the scenario handlers; while 0 they handle only the events meant for them.
	 */
	public static int debugFlag;

	public ScenarioStateEvent(Type type) {
		super(type);
	}
}
