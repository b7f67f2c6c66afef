/*
 * Security-definition callback that resolves each received definition through the client's
 * contracts, stores the result on the matching entries of the shared ContractList, then notifies
 * one thread waiting on that list's monitor.
 */
package pelbetec.privatehk.pdf;

import jclient.SecDefProcessor;

import elrelin.ProcessEvent;
import elrelin.SecDef;

class ContractCollector implements SecDefProcessor {
    final ContractList collector;
    final PDFLabStressDialog owner;
    
    ContractCollector( PDFLabStressDialog owner, ContractList collector) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override public void process( ProcessEvent e) { 

        for ( SecDef definition : e.getDefinitions() ) {
            collector.applyContract( PDFLabStressDialog.getClient().getContracts().resolve( definition) ); 
        }
        
        // notify is only legal while holding the list's monitor; the applyContract calls above run
        // outside this lock.
        synchronized ( collector ) {
            collector.notify();
        }
    }
}
