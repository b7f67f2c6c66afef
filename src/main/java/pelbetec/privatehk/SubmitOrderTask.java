package pelbetec.privatehk;

import elrelin.OrderSettings2;

/**
 * Runnable that shows the given order settings in the derivatives panel's result view.
 */
class SubmitOrderTask  implements Runnable
{
    final OrderController controller;
    final OrderSettings2 settings;

    SubmitOrderTask(OrderController controller, OrderSettings2 settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public void run() {
        DerivativesPanel.resultView(this.controller.owner.owner.derivativesPanel).show(this.settings);
    }
}
