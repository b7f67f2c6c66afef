/*
 * A contract processor that routes only the orders whose exchange is IDEALPRO, through the router
 * given at construction. An empty result, a result with no IDEALPRO order, or an error runs the
 * host's runnable instead of routing.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;

import elrelin.OrderRouter;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

class IdealProOrderProcessor extends ContractProcessor {
    final OrderRouter router;
    final SelectMenuHost host;
    
    IdealProOrderProcessor(
        SelectMenuHost host, 
        ContractRequest request, 
        Connection connection, 
        boolean forceSimpleDisplay, 
        OrderRouter parent,
        OrderRouter router) 
    {
        super(request, connection, forceSimpleDisplay, parent);
        this.host = host;
        this.router = router;
    }
    
    @Override
    public void process(ProcessEvent ev) {
        SecDefList orders = ev.getSecDefs(), 
            toExecute = null;
        
        if (orders.size() == 0) {
            SelectMenuHost.getRunnable(host).run();
            return;
        }

        // The list is created on the first match and stays null when nothing matches. For example,
        // orders on IDEALPRO, SMART and IDEALPRO give a list of two entries.
        for (SecDef sec : ev.getSecDefs())
            if ("IDEALPRO".equals(sec.getExchange()))
                (toExecute == null?
                    toExecute = new SecDefList() : toExecute)
                .add(sec);
                
        if (toExecute == null || toExecute.size() <= 0)
            SelectMenuHost.getRunnable(host).run();
        else
            router.route(getConnection(), toExecute, this);
    }
    
    @Override
    public void onError(String s) {
        super.onError(s);
        SelectMenuHost.getRunnable(host).run();
    }
}
