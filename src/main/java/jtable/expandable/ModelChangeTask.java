package jtable.expandable;

import javax.swing.event.TableModelEvent;

/**
 * Passes one model event to the table.
 */
class ModelChangeTask implements Runnable {
   final ModelChangeListener owner;
   final TableModelEvent event;

   ModelChangeTask(ModelChangeListener owner, TableModelEvent event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public void run() {
      ExpandableTable.modelChanged(owner.owner, event);
   }
}
