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
    final DesktopUtils owner;

    LoadConfigTask(final DesktopUtils owner, final Map options) {
        super();
        this.owner = owner;
        this.options = options;
    }

    @Override
    protected void doWork() {
        // The loading message is posted before the load call starts.
        setProgress(TimeTagLabels.LOADING_MESSAGE.getText());
        BacktestingOrderSidecar.getMainController().getConfigService().loadConfig(new ConfigLoadCallback(this));
    }
}
