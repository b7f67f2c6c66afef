/*
 * Acts on a confirmation answer by running the stored onSuccess action, by saving the template
 * through the settings holder, or by doing both. Which of these happens depends on
 * PortfolioBuilderView.ENABLED.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingToolDataManager;

import java.awt.Component;

import jutils.ErrorLog;

class ConfirmTask implements Runnable {
    final ConfirmCallback parent;
    private final Boolean result;

    ConfirmTask(ConfirmCallback parent, Boolean result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        if (!PortfolioBuilderView.ENABLED) {
            // result is unboxed here, so it must not be null.
            if (result) {
                // The answer is dropped if the view has moved to another bundle since the
                // confirmation was asked. The comparison is by reference, not equals.
                if (parent.bundle != PortfolioBuilderView.getCurrentBundle(parent.owner)) {
                    return;
                }

                parent.onSuccess.run();
                return;
            }
        } else {
            // With ENABLED set, the answer is not read at all: onSuccess runs and the template
            // save below runs as well.
            parent.onSuccess.run();
        }

        // a declined result stores the template instead
        BacktestingToolDataManager
                .getInstance()
                .getSettingsHolder()
                .saveTemplate(parent.template, ErrorLog.windowOf((Component) parent.owner))
                .addCallback(new ConfirmErrorCallback(this));
    }
}
