package feature.lineup;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

/**
 * The decoration of a lineup window that has no title bar of its own: dragging moves the window.
 */
class Decoration {
    private final MouseInputListener dragListener;

    Decoration(final Window window) {
        this.dragListener = new MouseInputAdapter() {
            private Point start;

            @Override
            public void mousePressed(MouseEvent e) {
                this.start = e.getLocationOnScreen();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (this.start == null) {
                    return;
                }
                Point now = e.getLocationOnScreen();
                Point at = window.getLocation();
                window.setLocation(at.x + now.x - this.start.x, at.y + now.y - this.start.y);
                this.start = now;
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                this.start = null;
            }
        };
    }

    MouseInputListener getDragListener() {
        return this.dragListener;
    }
}
