/*
 * Receives the answer of an asynchronous confirmation and hands it to a ConfirmTask through
 * PortfolioBuilderView.postOnUi. The task reads this object's package-private fields to choose
 * between running onSuccess and saving the template.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.CompositionWeights;

import java.awt.Component;

import veldaren.DialogUtils;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

class ConfirmCallback implements AsyncCallback<Boolean> {
    final PortfolioBuilderView owner;
    final CompositionWeights bundle;
    final Runnable onSuccess;
    final BacktestingToolTemplate template;

    ConfirmCallback(PortfolioBuilderView owner, CompositionWeights bundle, Runnable r, BacktestingToolTemplate template) {
        this.owner = owner;
        this.bundle = bundle;
        this.onSuccess = r;
        this.template = template;
    }

    @Override
    public void completed(final Boolean confirmed) {
        PortfolioBuilderView.postOnUi(owner, new ConfirmTask(this, confirmed));
    }

    @Override
    public void failed(final Throwable th) {
        // A failure shows only the exception message in a dialog over the owner's window. Neither
        // onSuccess nor the template save runs.
        DialogUtils.showMessage(ErrorLog.windowOf((Component) owner), th.getMessage());
    }
}
