/*
 * Tracks whether the mouse is over a strike row and repaints the row when that changes.
 */
package feature.optionselector.strikepulldown;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverHandler extends MouseAdapter {
    final RowComponent row;

    HoverHandler(RowComponent row) {
        this.row = row;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        // Repaints only when the hovered flag actually flips, so repeated enter or exit events
        // cause no extra repaint.
        boolean hovered = RowComponent.isHovered(row);
        if (hovered) {
            return;
        }
        RowComponent.setHovered(row, true);
        row.repaint();
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        boolean hovered = RowComponent.isHovered(row);
        if (!hovered) {
            return;
        }
        RowComponent.setHovered(row, false);
        row.repaint();
    }
}
