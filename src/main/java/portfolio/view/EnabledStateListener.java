package portfolio.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import trader.action.TaggedActionHandler;

/**
 * Shows the clear-filter button of a filter row only while its action is enabled.
 */
class EnabledStateListener implements PropertyChangeListener {
    final FilterRowPanel panel;
    final TaggedActionHandler action;

    EnabledStateListener(FilterRowPanel panel, TaggedActionHandler action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if ("enabled".equals(e.getPropertyName())) {
            panel.setFilterVisible(action.isEnabled());
        }
    }
}
