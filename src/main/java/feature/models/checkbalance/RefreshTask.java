/*
 * Runs on the session dispatcher, queued by RefreshCommand, and hands its message to handleRefresh
 * on the model held by that command.
 */
package feature.models.checkbalance;

import jclient.Message;

/**
 * Refresh task.
 */
class RefreshTask implements Runnable
{
    /** The caller */
    final RefreshCommand parent;
    
    /** The event */
    final Message message;
    
    RefreshTask(RefreshCommand parent, Message message)
    {
        this.parent = parent;
        this.message = message;
    }
    
    @Override
    public void run()
    {
        CheckBalanceModel.handleRefresh(parent.owner, message);
    }
}
