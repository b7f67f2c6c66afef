/*
 * Forwards mouse presses, releases and drags on a tab container to the header mouse dispatcher of
 * the container's tab pane UI. dispatch first checks whether a multi-tab container's event falls
 * inside the tab strip. If it does not, dispatch moves the event into the container's coordinates,
 * rebuilds it with the original button and routes it by event id.
 */
package feature.tabs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import veldaren.plaf.MouseEventDispatcher;
import veldaren.plaf.TabPaneUi;

class TabMouseHandler extends MouseAdapter {
   final DesktopTabContainer owner;

   private TabMouseHandler(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      this.dispatch(e);
   }

   @Override
   public void mouseReleased(MouseEvent e) {
      this.dispatch(e);
   }

   @Override
   public void mouseDragged(MouseEvent e) {
      this.dispatch(e);
   }

   // Events inside the tab area of a multi-tab container are left alone; all others are
   // forwarded to the tab pane UI's mouse dispatcher.
   public void dispatch(MouseEvent event) {
      boolean guard = DesktopTabContainer.debugFlag;
      // passThrough starts as the multi-tab flag and ends true only for a multi-tab container
      // whose event point lies inside the tab strip.
      boolean passThrough = DesktopTabContainer.isMultiTabOf(this.owner);
      if (!guard) {
         boolean insideTabArea = false;
         if (passThrough) {
            Point point = SwingUtilities.convertPoint(
               DesktopTabContainer.getTabPaneOf(this.owner), event.getPoint(), DesktopTabContainer.getTabPaneOf(this.owner).getTabStrip()
            );
            // The bounds are strict, so a point on the strip's left or top edge, or at its full
            // width or height, counts as outside and is forwarded. Example: in a 200x30 strip,
            // (0,10) and (200,10) are forwarded but (1,10) is not.
            insideTabArea = point.x > 0 && point.y > 0
               && point.x < DesktopTabContainer.getTabPaneOf(this.owner).getTabStrip().getWidth()
               && point.y < DesktopTabContainer.getTabPaneOf(this.owner).getTabStrip().getHeight();
         }

         passThrough = insideTabArea;
      }

      if (!passThrough) {
         // Moves the event onto the container, so its coordinates are relative to the container
         // and not to the component that received it.
         MouseEvent e = SwingUtilities.convertMouseEvent(event.getComponent(), event, this.owner);
         TabPaneUi tabPaneUi = DesktopTabContainer.getTabPaneUiOf(this.owner);
         if (!guard) {
            // Without a tab pane UI there is no dispatcher, so the event is dropped.
            if (tabPaneUi == null) {
               return;
            }

            // The copy keeps every field except the modifiers, which become the legacy and
            // extended masks ORed together. The button is taken from the original event.
            e = new MouseEvent(
               e.getComponent(),
               e.getID(),
               e.getWhen(),
               e.getModifiers() | e.getModifiersEx(),
               e.getX(),
               e.getY(),
               e.getXOnScreen(),
               e.getYOnScreen(),
               e.getClickCount(),
               e.isPopupTrigger(),
               event.getButton()
            );
         }

         int id = e.getID();
         MouseEventDispatcher dispatcher = tabPaneUi.getHeader().getMouseDispatcher();
         int actual = id;
         // Only moved, dragged, pressed and released events are passed on. Any other id is
         // ignored.
         int expected = MouseEvent.MOUSE_MOVED;
         if (!guard) {
            if (actual == expected) {
               dispatcher.mouseMoved(e);
               if (!guard) {
                  return;
               }
            }

            actual = id;
            expected = MouseEvent.MOUSE_DRAGGED;
         }

         if (!guard) {
            if (actual == expected) {
               dispatcher.mouseDragged(e);
               if (!guard) {
                  return;
               }
            }

            actual = id;
            expected = MouseEvent.MOUSE_PRESSED;
         }

         if (!guard) {
            if (actual == expected) {
               dispatcher.mousePressed(e);
               if (!guard) {
                  return;
               }
            }

            actual = id;
            expected = MouseEvent.MOUSE_RELEASED;
         }

         if (actual == expected) {
            dispatcher.mouseReleased(e);
         }
      }
   }

   /**
    * This is the package-level entry point; the access argument is ignored.
    */
   TabMouseHandler(DesktopTabContainer owner, MouseHandlerAccess access) {
      this(owner);
   }
}
