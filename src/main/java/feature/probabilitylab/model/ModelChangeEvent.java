package feature.probabilitylab.model;

import veldaren.wintab.ModelEvent;

/**
 * A change of the probability lab's model, told to the listeners of its session state.
 */
public class ModelChangeEvent implements ModelEvent, StateEvent, UpdateEvent {

    /** What changed. */
    public enum Type {
        /** The probability density of the underlying was computed. */
        PDFComputed(false),
        /** The lab parameters (marker, step) changed. */
        IncrementLabParams(false),
        /** New strategy data arrived. */
        IncrementStrategyData(false),
        /** New market data arrived. */
        IncrementData(false),
        /** The expiries of the underlying arrived. */
        Expiries(false),
        /** Another underlying was chosen; everything known about the old one is dropped. */
        Contract(true);

        private final boolean m_resetCache;

        Type(boolean resetCache) {
            m_resetCache = resetCache;
        }

        /** True when the rows built so far no longer apply. */
        public boolean resetCache() {
            return m_resetCache;
        }
    }

    private final Type m_type;

    public ModelChangeEvent(Type type) {
        m_type = type;
    }

    @Override
    public Type getType() {
        return m_type;
    }

    @Override
    public boolean isECChangeEvent() {
        return m_type == Type.Contract;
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
        return "ModelChangeEvent " + m_type;
    }
}
