/*
 * Receives the result of the asynchronous contract load for a panel. On success, the map is handed
 * to an EcsApplyTask run through the panel's runLater. On failure, an error is logged and the
 * table is left as it was.
 */
package feature.pb.ui.tile_composition;

import java.util.Map;

import jclient.MarketDataContract;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

/**
 * Callback for instrument loader
 */
class EcsLoadCallback
    implements AsyncCallback<Map<Integer, MarketDataContract>>
{
    final CompositionTilePanel owner;

    EcsLoadCallback(CompositionTilePanel compositiontilepanel)
    {
        owner = compositiontilepanel;
    }
    
    @Override
    public void onSuccess(Map<Integer, MarketDataContract> map)
    {
        // The map is applied later through the panel's runLater instead of directly inside the
        // callback.
        CompositionTilePanel.runLater(owner, new EcsApplyTask(this, map));
    }

    @Override
    public void onFailure(Throwable cause)
    {
        ErrorLog.err("Failed to load ecs for partition to feed composition table with");
    }
}
