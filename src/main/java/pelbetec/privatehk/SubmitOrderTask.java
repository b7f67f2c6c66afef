/*
 * Runnable that shows a SecDefList in the derivatives panel's result view, reaching the panel
 * through the controller's owner chain.
 */
package pelbetec.privatehk;

import elrelin.SecDefList;

class SubmitOrderTask  implements Runnable
{
    final OrderController controller;
    final SecDefList settings;

    SubmitOrderTask(OrderController controller, SecDefList settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public void run() {
        DerivativesPanel.resultView(this.controller.owner.owner.derivativesPanel).show(this.settings);
    }
}
