/*
 * A router that lets the owning RendererList handle orders first. If it reports them handled, the
 * connection is released; otherwise the orders go to the wrapped router, which also supplies the
 * window.
 */
package jclient.selectmenu;

import java.awt.Window;

import jclient.Connection;
import jclient.ContractProcessor;

import elrelin.OrderRouter;
import elrelin.SecDefList;

class WindowDelegatingRouter implements OrderRouter {
    final OrderRouter delegate;
    final RendererList owner;
    
    WindowDelegatingRouter(RendererList owner, OrderRouter delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public Window getWindow() {
        return delegate.getWindow();
    }

    @Override
    public void route(Connection connection, SecDefList orders, ContractProcessor callback) {
        if (RendererList.handleOrders(owner, orders, callback))
            Connection.release(connection);
        else
            delegate.route(connection, orders, callback);
    }
}
