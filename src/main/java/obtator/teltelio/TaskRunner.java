package obtator.teltelio;

/**
 * Runs RuntimeFlags.execute with the flags given at construction.
 */
class TaskRunner
        implements Runnable
{
    final RuntimeFlags flags;

    TaskRunner(RuntimeFlags paramFlags)
    {
        this.flags = paramFlags;
    }

    @Override
    public void run()
    {
        RuntimeFlags.execute(this.flags);
    }
}
