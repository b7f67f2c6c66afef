package feature.performance;

import java.awt.Component;

import feature.event.SourcedEvent;
import feature.performance.scenario.PerformanceScenarioType;

/**
 * Tells that the user chose another kind of performance scenario.
 */
public class ScenarioSelectedEvent extends SourcedEvent {
    private final PerformanceScenarioType m_scenarioType;

    public ScenarioSelectedEvent(Component source, PerformanceScenarioType scenarioType) {
        super(source);
        m_scenarioType = scenarioType;
    }

    public PerformanceScenarioType getScenarioType() {
        return m_scenarioType;
    }
}
