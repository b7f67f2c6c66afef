/*
 * Table model listener that wraps each change event in a ModelChangeTask for the owning table and
 * runs it through ErrorLog.runSafely.
 */
package jtable.expandable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jutils.ErrorLog;

class ModelChangeListener implements TableModelListener {
   final ExpandableTable owner;

   ModelChangeListener(ExpandableTable expandableTable) {
      this.owner = expandableTable;
   }

   @Override
   public void tableChanged(TableModelEvent tableModelEvent) {
      ErrorLog.runSafely(new ModelChangeTask(this, tableModelEvent));
   }
}
