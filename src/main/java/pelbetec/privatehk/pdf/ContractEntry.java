package pelbetec.privatehk.pdf;

import jclient.Contract2;

import jfix.ConidExchangePair;

final class ContractEntry {
    private ConidExchangePair contract;
    private Contract2 resolved;
    
    /**
     * Resolved starts as a lookup result and may stay invalid until setResolved replaces it.
     */
    private ContractEntry( ConidExchangePair contract) {
        this.contract = contract;
        
        resolved = PDFLabStressDialog.getClient().getContracts().lookup( this.contract);
    }
    
    public ContractEntry( int conId) {
        // A conid is always paired with the SMART exchange.
        this( new ConidExchangePair( conId, "SMART"));
    }

    static Contract2 getResolved( ContractEntry entry) {
        return entry.resolved;
    }

    static ConidExchangePair getContract( ContractEntry entry) {
        return entry.contract;
    }

    static Contract2 setResolved( ContractEntry entry, Contract2 resolved) {
        entry.resolved = resolved;
        return resolved;
    }
}
