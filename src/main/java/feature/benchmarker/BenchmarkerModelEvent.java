package feature.benchmarker;

import java.util.EventObject;

import veldaren.wintab.ModelEvent;

/**
 * The event source and the context are the same state.
 */
public class BenchmarkerModelEvent extends EventObject implements ModelEvent {

    public BenchmarkerState getContext() {
        return context;
    }

    public BenchmarkerModelEvent$Type getType() {
        return type;
    }

    @Override
    public boolean isObservingStatusEvent() {
        return type == BenchmarkerModelEvent$Type.OBSERVING_STATUS;
    }

    @Override
    public boolean isPermissionsEvent() {

        return type == BenchmarkerModelEvent$Type.MARKET_DATA_PERMISSIONS;
    }

    private final BenchmarkerModelEvent$Type type;
    private BenchmarkerState context;

    public BenchmarkerModelEvent(BenchmarkerState context, BenchmarkerModelEvent$Type type) {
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
        // Never an EC change event.
        return false;
    }
}
