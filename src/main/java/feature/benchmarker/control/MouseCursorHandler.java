/*
 * Shows a hand cursor on the given window while the pointer is over the component this listener is
 * attached to, and restores the window's earlier cursor on exit.
 */
package feature.benchmarker.control;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseCursorHandler extends MouseAdapter {
    private Cursor savedCursor;
    final Window window;
    final BenchmarkerControlView owner;

    MouseCursorHandler(BenchmarkerControlView owner, Window window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Saved on each entry, so that exit restores whatever cursor the window had just before.
        savedCursor = window.getCursor();
        Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        window.setCursor(handCursor);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        window.setCursor(savedCursor);
    }
}
