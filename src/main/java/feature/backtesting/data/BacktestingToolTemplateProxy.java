package feature.backtesting.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.Columns;
import scanner.sidecar.vehicle.FilterListener;
import scanner.sidecar.vehicle.TemplateChangeObserver;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChange;

public class BacktestingToolTemplateProxy extends BacktestingToolTemplate {
    
    private Set<TemplateChangeObserver> m_listeners = new HashSet<TemplateChangeObserver>();

    private Set<FilterListener> m_filterListeners = new HashSet<FilterListener>();

    private BacktestingToolTemplate m_baseTemplate;
    
    public BacktestingToolTemplateProxy(BacktestingToolTemplate holder) {
        // The holder is not kept; the proxy only subscribes to its changes.
        holder.addListener(this);
    }
    
    /**
     * The template that the edits start from, or null until one is set.
     */
    public BacktestingToolTemplate getBaseTemplate() {
        return m_baseTemplate;
    }

    public void setBaseTemplate(BacktestingToolTemplate template) {
        m_baseTemplate = template;
    }

    /**
     * The columns that the filtering criteria are chosen from: the columns of the edited template.
     */
    public Columns getFilterColumns() {
        return getColumns();
    }

    /**
     * The template whose filter is in force while it is edited: the proxy itself, which holds
     * each filter applied through it.
     */
    public BacktestingToolTemplate getState() {
        return this;
    }

    @Override
    public boolean isProxy() {
        return true;
    }
    
    @Override
    public void addListener(TemplateChangeObserver listener) {
        m_listeners.add(listener);
    }

    @Override
    public void removeListener(TemplateChangeObserver listener) {
        m_listeners.remove(listener);
    }
    
    /**
     * Adds a listener that hears only the changes of the filter.
     */
    public void addFilterListener(FilterListener listener) {
        m_filterListeners.add(listener);
    }

    public void removeFilterListener(FilterListener listener) {
        m_filterListeners.remove(listener);
    }

    @Override
    public void applyFilter(AdvancedFilter newFilter) {
        // Applying a filter that AdvancedFilter.isEqual finds equal is a no-op and fires no event.
        if (AdvancedFilter.isEqual(newFilter, getFilter())) {
            return;
        }
        AdvancedFilter oldFilter = getFilter();
        List<String> affectedFilterIDs;
        // The changed ids must be taken from the old filter before super.applyFilter replaces it;
        // with no old filter the event carries no ids.
        if (oldFilter == null) {
            affectedFilterIDs = new ArrayList<String>();
        } else {
            affectedFilterIDs = oldFilter.getChangedFilterIds(newFilter);
        }
        super.applyFilter(newFilter);
        fireChange(TemplateChangeEvent.Type.FILTER, affectedFilterIDs.toArray(new String[affectedFilterIDs.size()]));
    }
    
    private void fireChange(TemplateChangeEvent.Type type, String... keys) {
        // Works on a copy, so a listener that adds or removes listeners while being notified does
        // not disturb this loop; merging into one set means a listener in both sets is called
        // once.
        Set<TemplateChangeObserver> listeners = new HashSet<TemplateChangeObserver>(m_listeners);
        if (type == TemplateChangeEvent.Type.FILTER) {
            listeners.addAll(m_filterListeners);
        }
        TemplateChange event = new TemplateChange(type, keys);
        for(TemplateChangeObserver listener: listeners) {
            listener.notifyItem(event);
        }
    }
    
    @Override
    public void setName(String name) {
        // No event when the name is unchanged; otherwise the event's single key is the new name.
        if (ErrorLog.areEqual(name, getName())) {
            return;
        }
        super.setName(name);
        fireChange(TemplateChangeEvent.Type.NAME, name);
    }

}
