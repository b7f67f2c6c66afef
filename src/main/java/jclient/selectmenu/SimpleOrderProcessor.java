/*
 * A contract processor that passes non-empty results to base processing. It runs the host's
 * runnable when a result is empty, or after the base handler has received an error.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;

import elrelin.OrderRouter;
import elrelin.ProcessEvent;

class SimpleOrderProcessor extends ContractProcessor {
    final SelectMenuHost host;
    
    SimpleOrderProcessor(
        SelectMenuHost host, 
        ContractRequest request, 
        Connection connection, 
        boolean forceSimpleDisplay, 
        OrderRouter parent) 
    {
        super(request, connection, forceSimpleDisplay, parent);
        this.host = host;
    }

    @Override
    public void process(ProcessEvent ev) {
        if (ev.getSecDefs().size() != 0) {
            super.process(ev);
            return;
        }

        SelectMenuHost.getRunnable(host).run();
    }
    
    @Override
    public void onError(String s) {
        super.onError(s);
        SelectMenuHost.getRunnable(host).run();
    }
}
