/*
 * Mouse listener that hides its owner's popup when the pointer leaves. Entering sets a hover flag
 * and cancels the owner's hide timer. Exiting hides the popup only after an entry has been seen
 * and only if the exit point is outside the source window; clicks, presses and releases are
 * ignored.
 */
package jcolumn;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JWindow;

class HoverCloseListener implements MouseListener {
    final ColumnHost owner;
    /**
     * Once set by the first entry, this flag stays true; nothing in this class clears it.
     */
    private boolean hovered;

    @Override
    public void mouseClicked(MouseEvent mouseevent) {
        /* empty */
    }

    @Override
    public void mouseEntered(MouseEvent mouseevent) {
        hovered = true;
        ColumnHost.getHideTimer(owner).cancel();
    }

    @Override
    public void mouseExited(MouseEvent mouseevent) {
        int result = Column.flowFlag;
        boolean inside = false;
        // For a source that is not a JWindow, inside stays false, so the exit always counts as
        // leaving.
        boolean pending = mouseevent.getSource() instanceof JWindow;
        if (result == 0) {
            // getPoint is relative to the source, which is the coordinate space JWindow.contains
            // expects. Exits that land on the window's own area, such as onto a child, are
            // ignored.
            if (pending)
                inside = (((JWindow) mouseevent.getSource()).contains
                      (mouseevent.getPoint()));
            pending = hovered;
        }
        if (result == 0) {
            if (!pending)
                return;
            pending = inside;
        }
        if (!pending)
            ColumnHost.hidePopup(owner);
    }

    @Override
    public void mousePressed(MouseEvent mouseevent) {
        /* empty */
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        /* empty */
    }

    private HoverCloseListener(ColumnHost columnhost) {
        owner = columnhost;
    }

    HoverCloseListener(ColumnHost columnhost,
                       HoverListenerAccess access) {
        this(columnhost);
    }
}
