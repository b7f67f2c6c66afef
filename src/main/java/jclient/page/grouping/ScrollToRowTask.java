/*
 * Runnable that selects targetRow in the page model's table and then scrolls the enclosing
 * viewport by the vertical gap between the target and anchor rows' cell rectangles, never past the
 * top.
 */
package jclient.page.grouping;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.JViewport;

class ScrollToRowTask implements Runnable{
    final int targetRow;
    final int anchorRow;
    final GroupingController controller;

    ScrollToRowTask(GroupingController controller, int targetRow, int anchorRow)
    {
        this.controller = controller;
        this.targetRow = targetRow;
        this.anchorRow = anchorRow;
    }

    @Override public void run()
    {
        GroupingController.getPageModel(controller).selectRow(targetRow);

        JTable table = GroupingController.getPageModel(controller).getTable();

        Rectangle newSelectionBounds = table.getCellRect(anchorRow, 0, true);
        Rectangle oldSelectionBounds = table.getCellRect(targetRow, 0, true);

        // keep the target row at the screen position the anchor row had
        JViewport viewport = (JViewport) table.getParent();
        // The table must sit directly inside a JViewport, or the cast above throws
        // ClassCastException.
        Rectangle oldBounds = viewport.getViewRect();
        // e.g. view y 100, target cell y 500 and anchor cell y 300 give a new offset of 300.
        int newOffset = oldBounds.y + oldSelectionBounds.y - newSelectionBounds.y;
        if (newOffset < 0) {
            newOffset = 0;
        }
        viewport.setViewPosition(new Point(oldBounds.x, newOffset));
    }

}
