/*
 * An event that carries a backtesting tile model as its source, together with a type that
 * listeners use to classify it through the model-event interface.
 */
package feature.backtesting.data;

import java.util.EventObject;

import veldaren.wintab.ModelEvent;

public class BacktestingModelChangeEvent extends EventObject implements ModelEvent {
    private BacktestingTileModel model;
    private final BacktestingModelEvent.Type type;

    public BacktestingTileModel getModel() {
        return model;
    }

    public BacktestingModelEvent.Type getType() {
        return type;
    }

    public BacktestingModelChangeEvent(BacktestingTileModel model, BacktestingModelEvent.Type type) {
        super(model);
        this.model = model;
        this.type = type;
    }

    /**
     * Never reported as an EC change event, whatever its type.
     */
    @Override
    public boolean isECChangeEvent() {
        return false;
    }

    /**
     * Each of these flags maps to exactly one type, so at most one of the two is true.
     */
    @Override
    public boolean isObservingStatusEvent() {
        return type == BacktestingModelEvent.Type.OBSERVING_STATUS;
    }

    @Override
    public boolean isPermissionsEvent() {
        return type == BacktestingModelEvent.Type.MARKET_DATA_PERMISSIONS;
    }
}
