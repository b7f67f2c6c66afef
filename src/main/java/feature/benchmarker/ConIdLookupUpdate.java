/*
 * Looks the session's benchmark conid up among the registered indices. It fetches the matching
 * contract by its contract key, stores it on the session and then schedules a
 * BenchmarkRefreshUpdate. With BenchmarkerConfig.enabled false it reads every index, so with
 * duplicate conids the last match stays stored. When nothing matches, nothing is scheduled.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import index.IndexInfo;
import index.IndexRegistry;

import java.util.Iterator;

import jclient.AppContext;

class ConIdLookupUpdate extends TileModel {
    final BenchmarkerState owner;

    ConIdLookupUpdate(BenchmarkerState owner, TileContext tileContext) {
        super(tileContext);
        this.owner = owner;
    }

    @Override
    public void execute() {
        boolean flag = BenchmarkerConfig.enabled;
        int found = 0;
        Iterator iter = IndexRegistry.getInstance().getIndices().iterator();
        int result;

        // result first holds each row's conid and becomes the found mark only after the whole list
        // has been read.
        while (true) {
            if (iter.hasNext()) {
                IndexInfo row = (IndexInfo) iter.next();
                result = row.getConId();
                if (flag) {
                    break;
                }
                if (result == this.owner.getConId()) {
                    BenchmarkerState.assignContract(this.owner, AppContext.getInstance().getContracts().lookup(row.getContractKey()));
                    result = 1;
                    found = result;
                }
                continue;
            }
            result = found;
            break;
        }
        if (result != 0) {
            BenchmarkerState.schedule(this.owner, new BenchmarkRefreshUpdate(this, this.owner));
        }
    }
}
