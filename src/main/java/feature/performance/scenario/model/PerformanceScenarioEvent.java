package feature.performance.scenario.model;

import veldaren.wintab.ModelEvent;

/**
 * A change of a performance scenario: what changed is told by its type.
 */
public class PerformanceScenarioEvent implements ModelEvent {

	/**
	 * What changed in the scenario.
	 */
	public enum Type {
		/** Another contract was chosen, or its scenario was loaded. */
		CONTRACT,
		/** New performance data arrived. */
		DATA,
		/** Another kind of scenario was chosen. */
		SCENARIO,
		/** Another expiry was chosen. */
		EXPIRY
	}

	private final Type m_type;

	public PerformanceScenarioEvent(Type type) {
		m_type = type;
	}

	public Type getType() {
		return m_type;
	}

	@Override
	public boolean isECChangeEvent() {
		return m_type == Type.CONTRACT;
	}

	@Override
	public boolean isPermissionsEvent() {
		return false;
	}

	@Override
	public boolean isObservingStatusEvent() {
		return false;
	}
}
