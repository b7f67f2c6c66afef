package scanner.filter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scanner.AdvancedFilter;

/**
 * Passes the query to another builder and tells its listeners each time the query is set.
 */
public class TrackingFilterBuilder extends FilterBuilder {
    private final FilterBuilder m_delegate;

    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();

    public TrackingFilterBuilder(FilterBuilder delegate) {
        m_delegate = delegate;
    }

    public void addChangeListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    @Override
    public AdvancedFilter getFilter() {
        return m_delegate.getFilter();
    }

    @Override
    public void setFilter(AdvancedFilter filter, boolean update) {
        m_delegate.setFilter(filter, update);
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }
}
