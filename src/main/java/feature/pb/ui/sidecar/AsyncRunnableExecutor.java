/*
 * Saves the sidecar's current settings template through the settings holder, then runs a given
 * task once that save finishes. The save runs as an AsyncOperation owned by the sidecar host's
 * owner, labelled with the saving text and with its message shown. Completion goes to a
 * SaveCompletionTask, which is built from this executor and the task.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.PortfolioModel;

import jalrotor.models.Callback;

import veldaren.async.AsyncOperation;

import jutils.async.AsyncCall;

import trader.common.tag.TimeTagLabels;

class AsyncRunnableExecutor implements Callback<Runnable> {
    final PortfolioModel model;
    final OrdersSnapshot preview;
    final BacktestingOrderSidecar sidecar;
    /** The template that the last run saves. */
    BacktestingToolTemplate template;

    AsyncRunnableExecutor(BacktestingOrderSidecar sidecar, PortfolioModel model, OrdersSnapshot preview) {
        this.sidecar = sidecar;
        this.model = model;
        this.preview = preview;
    }

    /**
     * Saves the current template, then runs the given task once the save completes.
     */
    @Override
    public void execute(Runnable value) {
        BacktestingToolTemplate portfolioTemplate = BacktestingOrderSidecar.getSidecarDataOf(sidecar).getSettings().getTemplate();
        // Stored before the save starts, so it is already set when the completion task, which is
        // given this executor, runs.
        this.template = portfolioTemplate;
        AsyncCall settingCall = BacktestingToolDataManager.getInstance().getSettingsHolder().saveTemplate(portfolioTemplate);

        SaveCompletionTask callback = new SaveCompletionTask(this, value);
        AsyncOperation request = new AsyncOperation<>(
            BacktestingOrderSidecar.getHost(sidecar).getOwner(), TimeTagLabels.SAVING.text(), settingCall, callback);
        request.setMessageVisible(true);
        request.start();
    }
}
