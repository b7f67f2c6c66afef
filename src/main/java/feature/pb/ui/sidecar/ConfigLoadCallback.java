package feature.pb.ui.sidecar;

import feature.backtesting.data.AccountPartitionRegistry;

import jutils.async.AsyncCallback;

/**
 * Starts the divest's transfers once the account's partitions are loaded; a failed load ends the
 * load task with the error.
 */
class ConfigLoadCallback implements AsyncCallback<AccountPartitionRegistry> {
    final LoadConfigTask task;

    ConfigLoadCallback(LoadConfigTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(AccountPartitionRegistry registry) {
        new DivestOrderCheck(task).run();
    }

    @Override
    public void onFailure(Throwable error) {
        LoadConfigTask.notifyError(task, error);
    }
}
