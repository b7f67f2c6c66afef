/*
 * Tagged action handler that forwards every action to the orders sidecar's toolbar handler and
 * ignores the event itself.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class ToolbarAction extends TaggedActionHandler {
    final BacktestingOrdersSidecar panel;

    ToolbarAction(BacktestingOrdersSidecar panel, ActionTag action) {
        super(action);
        this.panel = panel;
    }

    @Override
    public void performAction(ActionEvent e) {
        panel.handleToolbarAction();
    }
}
