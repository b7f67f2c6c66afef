package feature.tabs;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

/**
 * Ends a tab drag that no tab pane took: the tab is dropped where the mouse was let go, which
 * detaches it into a window of its own.
 */
class TabDragSourceListener extends DragSourceAdapter {
    final TabDragHandler handler;

    TabDragSourceListener(TabDragHandler handler, DragListenerAccess access) {
        this.handler = handler;
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent event) {
        if (!event.getDropSuccess()) {
            TabDragHandler.exitDropTarget(handler);
            TabDragHandler.dropAt(handler, event.getLocation());
        }
    }
}
