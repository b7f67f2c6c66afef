package obtator.teltelio;

/**
 * Runs EventThreadTask.execute with the flags given at construction.
 */
class TaskRunner
        implements Runnable
{
    final EventThreadTask flags;

    TaskRunner(EventThreadTask flags)
    {
        this.flags = flags;
    }

    @Override
    public void run()
    {
        EventThreadTask.execute(this.flags);
    }
}
