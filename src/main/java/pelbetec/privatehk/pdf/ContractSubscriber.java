/*
 * Holds the contract for one request, resolved from the first definition of a response or set
 * directly, and counts one signal toward its ResponseList either way.
 */
package pelbetec.privatehk.pdf;

import jclient.MarketDataContract;
import jclient.SecDefProcessor;

import elrelin.ProcessEvent;

/*
 * Receives a contract definition and signals the owning list once it is processed
 */
class ContractSubscriber implements SecDefProcessor {
    private final ResponseList owner; 
    private MarketDataContract contract;
    
    public MarketDataContract getContract() { return contract; }

    public ContractSubscriber( ResponseList owner) { this.owner = owner; }

    @Override public void process( ProcessEvent e) { 
        // An empty response leaves the contract unchanged but still signals below, so the list's
        // count can still reach its size.
        if (e.getDefinitions().size() > 0) {
            contract = PDFLabStressDialog.getClient().getContracts().resolve( e.getDefinitions().get( 0));
        }
        
        owner.signal();
    }

    public void setContract( MarketDataContract contract) {        
        this.contract = contract;
        
        owner.signal();
    }
}
