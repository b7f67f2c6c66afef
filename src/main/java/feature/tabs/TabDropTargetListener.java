package feature.tabs;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

/**
 * Follows a tab that is dragged over a tab pane, and drops it into the pane under the mouse.
 */
class TabDropTargetListener extends DropTargetAdapter {
    final TabDragHandler handler;

    TabDropTargetListener(TabDragHandler handler, DragListenerAccess access) {
        this.handler = handler;
    }

    @Override
    public void dragEnter(DropTargetDragEvent event) {
        TabDragHandler.setCurrentPane(handler, (TabbedPanel) event.getDropTargetContext().getComponent());
        dragOver(event);
    }

    @Override
    public void dragOver(DropTargetDragEvent event) {
        TabDragHandler.moveDragTo(handler, event.getLocation());
        TabDragHandler.getCurrentPane(handler).repaint();
    }

    @Override
    public void dragExit(DropTargetEvent event) {
        TabDragHandler.exitDropTarget(handler);
    }

    @Override
    public void drop(DropTargetDropEvent event) {
        event.acceptDrop(DnDConstants.ACTION_MOVE);
        TabDragHandler.dropAt(handler, event.getLocation());
        event.dropComplete(true);
    }
}
