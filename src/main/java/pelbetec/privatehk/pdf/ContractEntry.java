/*
 * Pairs a contract id, routed to SMART, with the market-data contract the client already holds for
 * it, looked up once at construction; setResolved later replaces that value when a definition
 * arrives.
 */
package pelbetec.privatehk.pdf;

import jclient.MarketDataContract;

import jfix.ConidExchangePair;

final class ContractEntry {
    private ConidExchangePair contract;
    private MarketDataContract resolved;
    
    private ContractEntry( ConidExchangePair contract) {
        this.contract = contract;
        
        resolved = PDFLabStressDialog.getClient().getContracts().lookup( this.contract);
    }
    
    public ContractEntry( int conId) {
        this( new ConidExchangePair( conId, "SMART"));
    }

    static MarketDataContract getResolved( ContractEntry entry) {
        return entry.resolved;
    }

    static ConidExchangePair getContract( ContractEntry entry) {
        return entry.contract;
    }

    /**
     * Returns the value it stored so the call can be used inline.
     */
    static MarketDataContract setResolved( ContractEntry entry, MarketDataContract resolved) {
        entry.resolved = resolved;
        return resolved;
    }
}
