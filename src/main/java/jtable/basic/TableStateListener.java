/*
 * Relays ChangeEvents to TableComponent.onStateChanged for one owner, filtered by the AWT event
 * being dispatched at that moment. With branchFlag clear, changes raised while an InvocationEvent
 * runs are ignored. So are COMPONENT_RESIZED events whose source component lies inside the owning
 * TableComponent. Every other case is relayed.
 */
package jtable.basic;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ComponentEvent;
import java.awt.event.InvocationEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TableStateListener implements ChangeListener {
   final TableComponent owner;

   TableStateListener(TableComponent tableComponent) {
      this.owner = tableComponent;
   }

   @Override
   public void stateChanged(ChangeEvent changeEvent) {
      boolean branchFlag = ClientTableModel.branchFlag;
      // Off the event thread this is null. Null fails each instanceof test, so with branchFlag
      // clear the change is relayed.
      AWTEvent currentEvent = EventQueue.getCurrentEvent();
      boolean matches = currentEvent instanceof InvocationEvent;
      if (!branchFlag) {
         if (matches) {
            return;
         }

         if (!(currentEvent instanceof ComponentEvent)) {
            TableComponent.onStateChanged(this.owner);
            return;
         }

         // Only resizes are filtered by source; moves, shows and hides are relayed straight away.
         if (currentEvent.getID() != ComponentEvent.COMPONENT_RESIZED) {
            TableComponent.onStateChanged(this.owner);
            return;
         }

         matches = currentEvent.getSource() instanceof Component;
      }

      if (matches) {
         Component source = (Component)currentEvent.getSource();
         // Null when the source lies outside any TableComponent, in which case the change is
         // relayed.
         Container ancestor = SwingUtilities.getAncestorOfClass(TableComponent.class, source);
         if (branchFlag) {
            return;
         }

         // resizes coming from inside the owning table are ignored
         if (ancestor == this.owner) {
            return;
         }
      }

      TableComponent.onStateChanged(this.owner);
   }
}
