/*
 * Runnable that reports an account id and a set of names to every listener registered with its
 * owning context.
 */
package feature.partitions;

import java.util.Set;

import jalrotor.models.AccountSetListener;

import obtator.jutils.ListenerList;

class ModelNotifyTask
    implements
        Runnable
{
    final PartitionContext owner;
    final String accountId;
    final Set names;

    ModelNotifyTask(PartitionContext owner, String accountId, Set names)
    {
        this.owner = owner;
        this.accountId = accountId;
        this.names = names;
    }

    @Override
    public void run()
    {
        ListenerList<AccountSetListener> listeners = PartitionContext.getListeners(owner);
        // A context without a listener list makes the run a no-op; null entries in the list are
        // skipped, and each listener receives the same Set instance.
        if (listeners == null) {
            return;
        }

        for (AccountSetListener listener : listeners) {
            if (listener != null) {
                listener.apply(accountId, names);
            }
        }
    }
}
