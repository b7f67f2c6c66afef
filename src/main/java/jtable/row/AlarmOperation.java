package jtable.row;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes setting changes to the row model.
 */
class AlarmOperation implements PropertyChangeListener {
    final RowModel owner;

    AlarmOperation(RowModel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        RowModel.handlePropertyChange(owner, event);
    }
}
