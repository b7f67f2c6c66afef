package veldaren.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Hears the changes of the property that a snapshot store stands on, and has the store brought
 * up to date on the event thread.
 */
public class StorePropertyListener implements PropertyChangeListener
{
    final SnapshotRefresher store;

    public StorePropertyListener(SnapshotRefresher store)
    {
        this.store = store;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        SwingUtilities.invokeLater(new PropertyChangeTask(this, event));
    }
}
