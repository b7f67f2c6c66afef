/*
 * A contract processor made by SelectMenuFactory that routes only the orders whose exchange is
 * SMART, through its router. An empty result, a result with no SMART order, or an error runs the
 * factory's runnable instead of routing.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;

import elrelin.OrderRouter;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

class SmartOrderProcessor extends ContractProcessor {
    final OrderRouter router;
    final SelectMenuFactory factory;
    
    SmartOrderProcessor(
        SelectMenuFactory factory, ContractRequest request, 
        Connection connection, 
        boolean forceSimpleDisplay, 
        OrderRouter parent,
        OrderRouter router) 
    {
        super(request, connection, forceSimpleDisplay, parent);
        this.factory = factory;
        this.router = router;
    }
    
    @Override
    public void process(ProcessEvent ev) {
        SecDefList orders = ev.getSecDefs(), 
            toExecute = null;
        
        if (orders.size() == 0) {
            SelectMenuFactory.getRunnable(factory).run();
            return;
        }

        // The list is created on the first match and stays null when nothing matches. For example,
        // orders on SMART, IDEALPRO and SMART give a list of two entries.
        for (SecDef sec : ev.getSecDefs())
            if ("SMART".equals(sec.getExchange()))
                (toExecute == null? toExecute = new SecDefList() :
                    toExecute).add(sec);
                
        if (toExecute == null || toExecute.size() <= 0)
            SelectMenuFactory.getRunnable(factory).run();
        else
            router.route(getConnection(), toExecute, this);
    }
    
    @Override
    public void onError(String s) {
        super.onError(s);
        SelectMenuFactory.getRunnable(factory).run();
    }
}
