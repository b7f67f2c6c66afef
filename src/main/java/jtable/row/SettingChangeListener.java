package jtable.row;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the display configurator when an application setting changes.
 */
class SettingChangeListener implements PropertyChangeListener {
    final DisplayConfigurator owner;

    SettingChangeListener(DisplayConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        owner.refresh();
    }
}
