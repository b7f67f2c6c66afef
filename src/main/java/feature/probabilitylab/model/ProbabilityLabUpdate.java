package feature.probabilitylab.model;

import veldaren.wintab.ModelEvent;

/**
 * A step of a lab's data, as the tools that drive a lab hear of it.
 */
public class ProbabilityLabUpdate implements ModelEvent {

    private final ProbabilityLabEvent$Type m_type;

    public ProbabilityLabUpdate(ProbabilityLabEvent$Type type) {
        m_type = type;
    }

    public ProbabilityLabEvent$Type getType() {
        return m_type;
    }

    @Override
    public boolean isECChangeEvent() {
        return false;
    }

    @Override
    public boolean isPermissionsEvent() {
        return false;
    }

    @Override
    public boolean isObservingStatusEvent() {
        return false;
    }

    @Override
    public String toString() {
        return "ProbabilityLabUpdate " + m_type;
    }
}
