/*
 * Stores one type of volatility curve for the owner's symbol from the given curve map and optional
 * fit curve, then notifies the owner's listener. The task does nothing unless the channel is still
 * in the mode recorded at creation.
 */
package app.altatec.chart;

import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.util.IndexedMap;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.refstore.Channel;

import ia.altatec.Log;

import java.util.Map;

class VolCurveFetchTask implements Runnable {
    
    final VolatilityChartFeed owner;
    final Channel.Mode mode;
    final ModelVolatility.VolCurveType type;
    final Map cache;
    final IVFitCurve fitCurve;
    
    VolCurveFetchTask(
            final VolatilityChartFeed owner,
            final Channel.Mode mode, 
            final ModelVolatility.VolCurveType type,
            final Map curveCache,
            final IVFitCurve fitCurve) {
        
        this.owner = owner;
        this.mode = mode;
        this.type = type;
        this.cache = curveCache;
        this.fitCurve = fitCurve; // may be null
    }
    
    @Override
    public void run() {
        
        if (mode != owner.channel.getMode()) {
            return;
        }
        
        IndexedMap<Double, Double> volCrv = 
            owner.store.getVolCurve(type, owner.symbol);
        // The stored curve is read only to log the case where a non-empty map arrives while no
        // curve is stored; it does not affect what is stored.
        if (volCrv == null || volCrv.size() == 0) {
            if (!cache.isEmpty()) {
                Log.d(owner, "received first volcrv");
            }
        }
        
        owner.store.putVolCurve(
            type,
            owner.symbol, 
            cache, 
            fitCurve);
        owner.listener.dataChanged(owner);
        
        // The forward price is pushed only in Backend mode and only when a fit curve was supplied.
        if (fitCurve != null && mode == Channel.Mode.Backend) {
            
            owner.channel.setForwardPrice(owner.symbol, fitCurve.getForwardPrice());
        }
    }
}
