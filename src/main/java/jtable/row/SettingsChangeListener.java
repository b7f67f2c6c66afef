package jtable.row;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes setting changes to the row model.
 */
class SettingsChangeListener implements PropertyChangeListener {
    final RowModel owner;

    SettingsChangeListener(RowModel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        RowModel.handlePropertyChange(owner, event);
    }
}
