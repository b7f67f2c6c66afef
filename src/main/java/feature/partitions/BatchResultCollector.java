/*
 * Collects the contracts of a batch reply into a shared map keyed by contract id, then runs a
 * completion action through ErrorLog.runSafely.
 */
package feature.partitions;

import java.util.Map;

import jclient.MarketDataContract;

import elrelin.batch.BatchHandler;

import jutils.ErrorLog;

class BatchResultCollector
    implements
        BatchHandler
{
    final PartitionTask owner;
    final Map results;
    final Runnable onComplete;


    BatchResultCollector(PartitionTask owner, Map results, Runnable onComplete)
    {
        this.owner = owner;
        this.results = results;
        this.onComplete = onComplete;
    }

    @Override // BatchHandler
    public void onContracts(MarketDataContract[] contracts)
    {
        // A repeated contract id overwrites the earlier entry; an empty array stores nothing, but
        // onComplete still runs, once per call.
        for (MarketDataContract contract : contracts) {
            results.put(contract.getConId(), contract);
        }
        ErrorLog.runSafely(onComplete);
    }
}
