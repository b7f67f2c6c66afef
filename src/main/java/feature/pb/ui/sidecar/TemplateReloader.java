package feature.pb.ui.sidecar;

import feature.backtesting.data.AccountPartitionRegistry;
import feature.backtesting.data.BacktestingToolDataManager;

import jutils.async.AsyncCallback;

/**
 * Loads the account's partitions and their models' templates again for an orders sidecar; once
 * all is loaded, the sidecar shows its template and asks for its orders again.
 */
class TemplateReloader implements AsyncCallback<AccountPartitionRegistry> {
    final BacktestingOrderSidecar tool;
    private final ReloadListener listener = new ReloadListener(this);

    TemplateReloader(BacktestingOrderSidecar tool) {
        this.tool = tool;
    }

    void reload() {
        BacktestingToolDataManager.getInstance().getPartitionTemplates().load(this);
    }

    @Override
    public void onSuccess(AccountPartitionRegistry registry) {
        listener.execute(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable error) {
        listener.execute(Boolean.FALSE);
    }
}
