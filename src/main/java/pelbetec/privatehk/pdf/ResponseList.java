/*
 * Collects ContractSubscriber responses and wakes one waiting thread once the number of signals
 * equals the list size; getPending returns the valid contracts.
 */
package pelbetec.privatehk.pdf;

import java.util.ArrayList;
import java.util.Collection;

import jclient.MarketDataContract;

final class ResponseList extends ArrayList<ContractSubscriber> {
    private int count = 0;
    
    private ResponseList() { }

    ResponseList( LogRefresher unused) {
        this();
    }
    
    public synchronized void signal() {
        ++count;

        // Equality rather than >= means only the signal that reaches the size notifies; e.g. three
        // subscribers notify on the third signal. count is not reset anywhere in this class.
        if (count == this.size()) {
            this.notify();
        }
    }

    public Collection<MarketDataContract> getPending() {
        Collection<MarketDataContract> pending = new ArrayList<>();
        for (ContractSubscriber item : this) {
            if (!MarketDataContract.isInvalid( item.getContract() )) {
                pending.add( item.getContract() );
            }
        }
        return pending;
    }

}
