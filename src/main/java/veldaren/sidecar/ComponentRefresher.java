/*
 * Runnable that refreshes a sidecar window through ComponentUtil.refresh and then calls its
 * relayout, in that order.
 */
package veldaren.sidecar;

import java.awt.Component;

import trader.common.ComponentUtil;

class ComponentRefresher implements Runnable {

    final SidecarWindow pane;
    final WindowSidecarController owner;

    ComponentRefresher(WindowSidecarController owner, SidecarWindow pane) {
        super();
        this.owner = owner;
        this.pane = pane;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // The cast needs the pane to be a Component at run time. Otherwise it throws
        // ClassCastException.
        ComponentUtil.refresh((Component) pane);
        pane.relayout();
    }
}
