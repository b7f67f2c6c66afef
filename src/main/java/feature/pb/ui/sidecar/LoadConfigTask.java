package feature.pb.ui.sidecar;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jutils.async.BackgroundTask;

import trader.common.tag.TimeTagLabels;

/**
 * Loads the configuration in the background. The result arrives through ConfigLoadCallback, which
 * is bound to this task.
 */
class LoadConfigTask extends BackgroundTask<Boolean, String> {
    private AtomicBoolean running = new AtomicBoolean(false);

    final Map options;
    final DivestOrdersTransmitter owner;
    /** The same transmitter, under the names that the messages of the saved partition read. */
    final DivestOrdersTransmitter panel;
    final DivestOrdersTransmitter context;

    LoadConfigTask(final DivestOrdersTransmitter owner, final Map options) {
        super();
        this.owner = owner;
        this.panel = owner;
        this.context = owner;
        this.options = options;
    }

    @Override
    protected void doWork() {
        // The loading message is posted before the load call starts.
        setProgress(TimeTagLabels.LOADING_MESSAGE.getText());
        BacktestingOrderSidecar.getMainController().getConfigService().loadConfig(new ConfigLoadCallback(this));
    }

    /** Set once a transfer failed, so that the checks after it do not go on. */
    static AtomicBoolean getRunning(LoadConfigTask task) {
        return task.running;
    }

    /** Ends the task with the result. */
    static void notifyResult(LoadConfigTask task, Boolean result) {
        task.complete(result);
    }

    /** Ends the task with the result, as {@link #notifyResult}. */
    static void forwardResult(LoadConfigTask task, Boolean result) {
        task.complete(result);
    }

    /** Ends the task with the result, as {@link #notifyResult}. */
    static void emitResult(LoadConfigTask task, Boolean result) {
        task.complete(result);
    }

    /** Shows the message as the progress of the task. */
    static void sendResult(LoadConfigTask task, String message) {
        task.setProgress(message);
    }

    /** Shows the message as the progress of the task, as {@link #sendResult}. */
    static void passResult(LoadConfigTask task, String message) {
        task.setProgress(message);
    }

    /** Ends the task with the error. */
    static void notifyError(LoadConfigTask task, Throwable error) {
        task.fail(error);
    }

    /** Ends the task with the error, as {@link #notifyError}. */
    static void passError(LoadConfigTask task, Throwable error) {
        task.fail(error);
    }
}
