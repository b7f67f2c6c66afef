/*
 * When a drag gesture is recognized on a tab button, this starts a tab drag through the shared
 * drag handler. It does so only if the button's tab bar allows dragging; otherwise the gesture is
 * dropped.
 */
package feature.tabs;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

final class TabDragListener implements DragGestureListener {
   final TabButton owner;

   private TabDragListener(TabButton owner) {
      this.owner = owner;
   }

   @Override
   public void dragGestureRecognized(DragGestureEvent dge) {
      TabBar header = this.owner.getTabBar();
      if (!DesktopTabContainer.debugFlag) {
         if (!header.isDragEnabled()) {
            return;
         }

         TabDragHandler.getInstance().startDrag(this.owner, dge);
      }
   }

   TabDragListener(TabButton owner, DragListenerAccess access) {
      this(owner);
   }
}
