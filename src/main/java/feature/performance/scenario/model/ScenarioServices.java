package feature.performance.scenario.model;

/**
 * The services that a performance scenario tab uses from the rest of the feature.
 */
public class ScenarioServices {
	private final ScenarioBridge scenarioBridge = new ScenarioBridge();

	/** Builds the parts of the tab that the scenario user interface makes. */
	public ScenarioBridge scenarioBridge() {
		return scenarioBridge;
	}
}
