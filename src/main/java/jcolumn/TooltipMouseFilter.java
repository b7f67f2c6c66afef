/*
 * A global AWT event listener that forwards each mouse event whose source is a JComponent to its
 * ColumnHost. It forwards only when the host's component has Swing's shared ToolTipManager among
 * its mouse motion listeners, and it repeats this check on every event.
 */
package jcolumn;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Forwards mouse events to the owner when the shared tooltip manager listens to the owner's component
 */
class TooltipMouseFilter implements AWTEventListener {
   final ColumnHost owner;

   TooltipMouseFilter(ColumnHost host) {
      owner = host;
   }

   @Override
   public void eventDispatched(AWTEvent event) {
     boolean boolFilter = Column.flowGuard != 0;
     boolean hasSharedSinstance = false;
     if(!boolFilter) {
       if (event instanceof MouseEvent) {
          if (event.getSource() instanceof JComponent) {
             for (MouseMotionListener l : ColumnHost.getComponent(owner).getMouseMotionListeners()) {

                // The test is by identity, so the shared instance itself must be registered. With
                // Column.flowGuard nonzero nothing is forwarded.
                if (l == ToolTipManager.sharedInstance()) {
                   hasSharedSinstance = true;
                   break;
                }
                if(!boolFilter) {
                  continue;
                }
             }
          }
       }
     }
     if (hasSharedSinstance) {
          ColumnHost.dispatchMouseEvent(owner, (MouseEvent)event);
       }
   }
}
