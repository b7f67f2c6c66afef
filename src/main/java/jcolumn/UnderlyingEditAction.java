/*
 * Swing action that, on any action event, switches the given underlying column into editing by
 * calling setEditing with true.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UnderlyingEditAction extends AbstractAction {
   UnderlyingEditAction(EditableUnderlyingColumn column) {
      this.column = column;
   }

   public void actionPerformed(ActionEvent e) {
      EditableUnderlyingColumn.setEditing(column, true);
   }

   final EditableUnderlyingColumn column;
}
