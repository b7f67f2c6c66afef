package portfolio.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import trader.action.ActionHandler2;

/**
 * Shows the clear-filter button of a filter row only while its action is enabled.
 */
class EnabledStateListener implements PropertyChangeListener {
    final FilterRowPanel panel;
    final ActionHandler2 action;

    EnabledStateListener(FilterRowPanel panel, ActionHandler2 action) {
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
