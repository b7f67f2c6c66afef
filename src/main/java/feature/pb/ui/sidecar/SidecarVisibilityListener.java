/*
 * Re-sizes the sidecar through refreshLayout whenever the watched component is shown or hidden,
 * reaching the sidecar through the scroll pane's owner.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SidecarVisibilityListener extends ComponentAdapter {
    final BacktestingToolPanel panel;
    final ComponentScrollPane scrollPane;

    SidecarVisibilityListener(ComponentScrollPane scrollPane, BacktestingToolPanel backtestingToolPanel) {
        this.scrollPane = scrollPane;
        this.panel = backtestingToolPanel;
    }

    @Override
    public void componentShown(ComponentEvent componentEvent) {
        this.scrollPane.owner.getSidecar().refreshLayout();
    }

    @Override
    public void componentHidden(ComponentEvent componentEvent) {
        this.scrollPane.owner.getSidecar().refreshLayout();
    }
}
