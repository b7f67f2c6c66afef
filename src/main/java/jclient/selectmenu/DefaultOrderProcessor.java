/*
 * A contract processor made by SelectMenuFactory that passes non-empty results to base processing.
 * It runs the factory's runnable when a result is empty, or after the base handler has received an
 * error.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;

import elrelin.OrderRouter;
import elrelin.ProcessEvent;

class DefaultOrderProcessor extends ContractProcessor {
    final SelectMenuFactory owner;
    
    DefaultOrderProcessor(
        SelectMenuFactory owner, ContractRequest request, 
        Connection connection, 
        boolean forceSimpleDisplay, 
        OrderRouter parent) 
    {
        super(request, connection, forceSimpleDisplay, parent);
        this.owner = owner;
    }
    
    @Override
    public void process(ProcessEvent ev) {
        if (ev.getSecDefs().size() != 0)
            super.process(ev);
        else
            SelectMenuFactory.getRunnable(owner).run();
    }
    
    @Override
    public void onError(String s) {
        super.onError(s);
        SelectMenuFactory.getRunnable(owner).run();
    }
}
