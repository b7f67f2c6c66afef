package portfolio.view;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Passes the changes of the combo model's inner models on to the combo model.
 */
class ListSyncListener implements ListDataListener {
    final FilteredComboModel owner;

    ListSyncListener(FilteredComboModel owner) {
        this.owner = owner;
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
        owner.intervalAdded(e);
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        owner.intervalRemoved(e);
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
        owner.contentsChanged(e);
    }
}
