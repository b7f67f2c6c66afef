package feature.performance.scenario.model;

/**
 * The formatted rows of a performance scenario, one value per scenario step.
 */
public interface PerformanceValues {

	/** The row of the type at the scenario's underlying prices; null when it is not known. */
	String[] getValues(PerformanceDataType type);

	/** The profit and loss row of the type; null when it is not known. */
	String[] getPnlValues(PerformanceDataType type);
}
