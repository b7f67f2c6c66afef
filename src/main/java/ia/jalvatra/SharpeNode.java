package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.ContractListenerBase;

import java.util.HashSet;
import java.util.Set;

/**
 * The Sharpe ratio node of a portfolio: it waits for the covariance and confidence data of its
 * contracts and runs its action once all of them arrived.
 */
class SharpeNode {
    private final Set<ContractID> needed = new HashSet<>();
    private final Set<ContractID> arrived = new HashSet<>();
    private final Runnable onReady;
    private final ContractListenerBase listener = new CovConfListener(this, null);

    SharpeNode(Set<ContractID> contracts, Runnable onReady) {
        this.needed.addAll(contracts);
        this.onReady = onReady;
    }

    /** The listener to register for the covariance data of the contracts. */
    ContractListenerBase getListener() {
        return listener;
    }

    /** The contracts' data arrived; the action runs when nothing is missing any more. */
    void update(Set<ContractID> ids) {
        boolean complete;
        synchronized (this) {
            arrived.addAll(ids);
            complete = arrived.containsAll(needed);
        }
        if (complete)
            onReady.run();
    }

    static SharpeNode getUpdater(SharpeNode node) {
        return node;
    }
}
