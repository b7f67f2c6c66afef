package portfolio;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import portfolio.view.ViewFilterSource;

/**
 * Tells the listeners of a portfolio view when the page selection must be shown again; it does so
 * on refresh while the view's filter source is not available.
 */
public class PortfolioPageController {
    /** The property name of the event that refresh fires. */
    public static final String SELECTION_CHANGED = "SelectionChanged";

    private final ViewFilterSource filterSource;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private int refreshCount;

    public PortfolioPageController(ViewFilterSource filterSource) {
        this.filterSource = filterSource;
    }

    public ViewFilterSource getFilterSource() {
        return filterSource;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void refresh() {
        int old = refreshCount++;
        listeners.firePropertyChange(SELECTION_CHANGED, old, refreshCount);
    }

    public void dispose() {
        for (PropertyChangeListener listener : listeners.getPropertyChangeListeners()) {
            listeners.removePropertyChangeListener(listener);
        }
    }
}
