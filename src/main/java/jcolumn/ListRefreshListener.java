/*
 * List data listener that refreshes its column chooser on any change, addition or removal in the
 * observed list model.
 */
package jcolumn;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class ListRefreshListener implements ListDataListener {

    final ColumnChooser owner;

    ListRefreshListener(ColumnChooser owner) {
        this.owner = owner;
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
        // All three event kinds share the same full refresh; the event's interval is not
        // inspected.
        ColumnChooser.refresh(owner);
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
        ColumnChooser.refresh(owner);
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        ColumnChooser.refresh(owner);
    }

}
