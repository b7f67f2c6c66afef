/*
 * A contract processor that can narrow orders with a filter before routing and attaches a stored
 * message to them. An empty result or an error runs the host's runnable. When the page model is
 * filtered, the controller's order filter picks the orders to send through the default router.
 * Otherwise, or when the filter leaves none, base processing handles the whole event.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;
import jclient.PageModel;

import elrelin.OrderRouter;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

class ContractOrderProcessor extends ContractProcessor {
    final ProcessHost host;
    
    ContractOrderProcessor(
        ProcessHost host, ContractRequest order, 
        Connection connection, 
        boolean forceSimpleDisplay, 
        OrderRouter parent) 
    {
        super(order, connection, forceSimpleDisplay, parent);
        this.host = host;
    }
    
    @Override
    public void process(ProcessEvent ev) {
        if (ev.getSecDefs().size() == 0) {
            ProcessHost.getRunnable(host).run();
            return;
        }
        
        // The model is looked up only for a connection with a non-negative id; without a model, no
        // filtering takes place.
        PageModel model = getConnection() != null && getConnection().getId() >= 0?
            getController().getPageRegistry().getPageModel(getConnection()) : null;
        SecDefList toExecute = null, orders;

        if (model != null && model.getOptions().isFiltered()) {
            orders = ev.getSecDefs();
            toExecute = getController().getOrderFilter().filter(orders);
        }
    
        // The message is saved in user settings under the first order's id and set on every order,
        // before either routing path runs.
        if (ProcessHost.getMessage(host) != null) {
            getController().getUserSettings().getMessages().put(
                String.valueOf(ev.getSecDefs().get(0).getId()), 
                ProcessHost.getMessage(host)
            );

            for (SecDef sec : ev.getSecDefs())
                sec.getAttributes().setMessage(ProcessHost.getMessage(host));
        }

        if (toExecute == null) {
            super.process(ev);
            return;
        }

        if (toExecute.size() > 0)
            getController().getDefaultRouter().route(getConnection(), toExecute, this);
        else
            super.process(ev);
    }
    
    @Override
    public void onError(String s) {
        super.onError(s);
        ProcessHost.getRunnable(host).run();
    }
}
