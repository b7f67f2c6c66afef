/*
 * Contract entries split by resolution state: toPair gathers the id and exchange pairs of entries
 * whose resolved contract is invalid, to request their definitions; getPending returns the valid
 * resolved contracts; applyContract fills entries in by contract id as definitions come back.
 */
package pelbetec.privatehk.pdf;

import java.util.ArrayList;
import java.util.Collection;

import jclient.MarketDataContract;

import jfix.ArConidExchangePair;

/*
 * Contract entries: builds the request pairs for the unresolved ones and 
 * collects the resolved contracts
 */
final class ContractList extends ArrayList<ContractEntry> { 
    private ContractList() { }

    /**
     * The argument is ignored.
     */
    ContractList( LogRefresher unused) {
        this();
    }
    
    public ArConidExchangePair toPair() {
        ArConidExchangePair arcid = new ArConidExchangePair();
        for (ContractEntry item : this) {
            // An entry already holding a valid contract is left out, so only unresolved ones are
            // requested.
            if (MarketDataContract.isInvalid( ContractEntry.getResolved( item)) ) {
                arcid.add( ContractEntry.getContract( item) );
            }
        }
        return arcid;
    }

    public Collection<MarketDataContract> getPending() {
        Collection<MarketDataContract> pending = new ArrayList<>();
        for (ContractEntry item : this) {
            if (!MarketDataContract.isInvalid( ContractEntry.getResolved( item)) ) {
                pending.add( ContractEntry.getResolved( item) );
            }
        }
        return pending;
    }

    public void applyContract( MarketDataContract updated) {
        for (ContractEntry item : this) {
            // Every entry with the same conid takes the update, so duplicate ids stay in step; an
            // update matching no entry is dropped.
            if (ContractEntry.getContract( item).getConid() == updated.getConid()) {
                ContractEntry.setResolved( item, updated);
            }
        }
    }
}
