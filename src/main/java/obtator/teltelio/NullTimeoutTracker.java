/*
 * Timeout tracker that does nothing: its setters, start, stop, reset and ping are no-ops. It
 * reports a timeout of 0 and never reports a timeout, so its listener is never called. Only its
 * name is kept, for the description.
 */
package obtator.teltelio;

public class NullTimeoutTracker implements TimeoutTracker
{
    private final String name;
    
    public NullTimeoutTracker( String name)
    {
        this.name = name;
    }

    @Override
    public void setTimeoutListener( final TimeoutListener listener)
    {}

    @Override
    public void setTimeout( long timeoutMillis)
    {}

    @Override
    public void start()
    {}

    @Override
    public void stop()
    {}

    @Override
    public void reset()
    {}

    @Override
    public void ping()
    {}

    @Override
    public long getTimeout()
    {
        return 0;  
    }

    @Override
    public String getDescription()
    {
        return name + "(null timeout tracker)";
    }
    
    @Override
    public boolean isTimedOut()
    {
        return false;
    }
}
