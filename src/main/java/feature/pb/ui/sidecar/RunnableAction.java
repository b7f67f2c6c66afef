/*
 * Named action handler that runs the target panel's before-refresh runnable, which it reads
 * through a static accessor.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

class RunnableAction extends ActionHandler {
    final FilterSelectorPanel target;

    RunnableAction(FilterSelectorPanel target, String actionCommand) {
        super(actionCommand);
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FilterSelectorPanel.getBeforeRefresh(this.target).run();
    }
}
