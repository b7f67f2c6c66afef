package trader.common.order;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Quote;

/**
 * Decides which orders a view shows.
 */
public abstract class OrderFilter
{
    private final List<Runnable> m_changeListeners = new CopyOnWriteArrayList<Runnable>();

    /** Whether the order belongs in the view. */
    public abstract boolean isOrderRelevant(Quote order);

    /** Whether the filter applies; a disabled filter lets every order through. */
    public boolean isEnabled()
    {
        return true;
    }

    /** Whether the order passes before the subclass's own tests: a disabled filter lets it through. */
    protected boolean isHandledByBase(Quote order)
    {
        return !isEnabled();
    }

    public void addChangeListener(Runnable listener)
    {
        m_changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener)
    {
        m_changeListeners.remove(listener);
    }

    /** Tells the views that the orders the filter lets through may have changed. */
    public void fireFilterChanged()
    {
        for (Runnable listener : m_changeListeners)
        {
            listener.run();
        }
    }
}
