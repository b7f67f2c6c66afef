/*
 * Event fired on a BenchmarkerState's model. It carries the state as its source and a Type naming
 * what changed, and answers the ModelEvent queries from that type alone.
 */
package feature.benchmarker;

import java.util.EventObject;

import veldaren.wintab.ModelEvent;

public class BenchmarkerModelEvent extends EventObject implements ModelEvent {

    /** What changed in the benchmarker session. */
    public enum Type {
        INITIALIZE,
        OBSERVING_STATUS,
        MARKET_DATA_PERMISSIONS,
        PORTFOLIO_RESET,
        PORTFOLIO_SET,
        BENCHMARK_RESET,
        BENCHMARK_ERROR,
        PA_NAV_DATA_MISSED,
        PA_NAV_DATA_ERROR,
        NLV_COMPUTED,
        RISK_DATA_SET,
        RISK_DATA_ERROR,
        ATTRIBUTION_SET
    }

    public BenchmarkerState getContext() {
        return context;
    }

    public Type getType() {
        return type;
    }

    /**
     * True only for OBSERVING_STATUS.
     */
    @Override
    public boolean isObservingStatusEvent() {
        return type == Type.OBSERVING_STATUS;
    }

    @Override
    public boolean isPermissionsEvent() {

        return type == Type.MARKET_DATA_PERMISSIONS;
    }

    private final Type type;
    /**
     * The same object that is passed to the superclass as the event source.
     */
    private BenchmarkerState context;

    public BenchmarkerModelEvent(BenchmarkerState context, Type type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    @Override
    public String toString() {
        return "BenchmarkerModelEvent { type = " + this.type + " context=" + getContext() + "}";
    }

    @Override
    public boolean isECChangeEvent() {
        // No type of this event counts as an EC change.
        return false;
    }
}
