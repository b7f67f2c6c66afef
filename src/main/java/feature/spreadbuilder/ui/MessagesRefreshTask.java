package feature.spreadbuilder.ui;

import feature.messages.MessagesManager;

/**
 * Marks the messages for refresh and refreshes them.
 */
class MessagesRefreshTask implements Runnable
{
    MessagesRefreshTask()
    {
    }


    @Override
    public void run()
    {
        // The refresh flag is set before refresh() runs on the same instance.
        MessagesManager.instance.setRefreshNeeded(true);
        MessagesManager.instance.refresh();
    }
}
