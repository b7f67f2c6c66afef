/*
 * One-shot response listener that runs the wrapped task on a response from the backtesting data
 * manager and then removes itself from that manager.
 */
package feature.selector;

import feature.backtesting.data.BacktestingToolDataManager;

import scanner.sidecar.ResponseListener;

final class RunOnResponseHandler implements ResponseListener {
    final Runnable callback;

    RunOnResponseHandler(Runnable runRatherThanWelcome) {
        callback = runRatherThanWelcome;
    }

    @Override
    public void onResponse() {
        // If the task throws, the removal below is not reached and the handler stays registered.
        callback.run();
        BacktestingToolDataManager.getInstance().removeListener(this);
    }
}
