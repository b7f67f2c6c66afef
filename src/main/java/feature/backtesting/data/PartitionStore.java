package feature.backtesting.data;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.ObservableDatabase;
import feature.partitions.Partition;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

/**
 * The partitions of the tool: the default registry holds the partitions of the accounts' models,
 * loaded from the partition source; listeners hear of each partition that is deleted.
 */
public class PartitionStore extends ObservableDatabase<Partition> {
    private volatile AccountPartitionRegistry m_default = AccountPartitionRegistry.DEFAULT;

    public PartitionStore() {
        WatchdogManager.getSource().load(new AsyncCallback<AccountPartitionRegistry>() {
            @Override
            public void onSuccess(AccountPartitionRegistry registry) {
                m_default = registry;
            }

            @Override
            public void onFailure(Throwable error) {
                ErrorLog.log("BTT: unable to load the partitions: " + error.getMessage());
            }
        });
    }

    static PartitionStore getRegistries(PartitionStore store) {
        return store;
    }

    public AccountPartitionRegistry getDefault() {
        return m_default;
    }

    /** The partition of the default registry whose id is the number, or null. */
    @Override
    public Partition findById(Integer id) {
        for (Partition partition : m_default.getSelectedPartitions()) {
            if (id != null && String.valueOf(id).equals(partition.getId())) {
                return partition;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static void fireChange(PartitionStore store, DatabaseChangeEvent event) {
        store.fireChange(event);
    }
}
