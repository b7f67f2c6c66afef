package feature.combo;

/**
 * Refreshes the ratio panel on the event thread after its underlying was found.
 */
class UnderlyingUpdateTask implements Runnable
{
    final UnderlyingSelectionListener listener;

    UnderlyingUpdateTask(UnderlyingSelectionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.owner.refresh();
    }
}
