/*
 * Reacts to a property change on the owner's store: a new value equal to the store refreshes its
 * snapshot, any other change reloads it only when SnapshotRefresher reports it active.
 */
package veldaren.table;

import java.beans.PropertyChangeEvent;

class PropertyChangeTask implements Runnable {

  final PropertyChangeEvent event;
  final StorePropertyListener owner;

  PropertyChangeTask(StorePropertyListener owner, PropertyChangeEvent event) {
    this.owner = owner;
    this.event = event;
  }

  public void run() {
    // A null new value with an inactive store does nothing; with an active store it falls through
    // to reload.
    if (event.getNewValue() == null &&
        !SnapshotRefresher.isActive(owner.store)) {
      return;
    }
    if (event.getNewValue() == owner.store) {
      SnapshotRefresher.refresh(owner.store, true);
    } else if (SnapshotRefresher.isActive(owner.store)) {
      SnapshotRefresher.reload(owner.store);
    }
  }

}
