/*
 * Record listener that turns market updates into scope updates. It takes the contract id from
 * price snapshot records and passes it to its partition change when ScopeRules accepts it.
 */
package feature.partitions;

import jclient.PriceSnapshot;
import jclient.MarketDataContract;
import jclient.ScopeRules;
import jclient.record.RecordListener;
import jclient.MarketUpdate;

final class ScopeEventFilter implements RecordListener
{
    private final PartitionChange scope;

    private ScopeEventFilter(PartitionChange scope)
    {
        this.scope = scope;
    }

    @Override // RecordListener
    public void onChange(MarketUpdate record)
    {
        final int scopeId = resolveScopeId(record);
        if (ScopeRules.isValidScope(scopeId)) {
            PartitionChange.updateScope(scope, scopeId);
        }
    }

    private int resolveScopeId(MarketUpdate record)
    {
        // Records that are not price snapshots, and snapshots with an empty contract, resolve to
        // 0, which then goes through the same validity check as real ids.
        final PriceSnapshot snapshot = record instanceof PriceSnapshot ?
                (PriceSnapshot)record : null;
        final MarketDataContract contract = snapshot == null ? null : snapshot.getContract();
        final int conId = MarketDataContract.isEmpty(contract)? 0 : contract.getConId();
        return conId;
    }

    @Override
    public String toString() {
        // Appends the scope of the watched change to the default object text.
        return super.toString() + " scope=" + scope.getScope();
    }

    // constructor reachable from the other classes of the package
    ScopeEventFilter(PartitionChange scope, ScopeEventFilterTag tag)
    {
        this(scope);
    }
}
