package jclient;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

/**
 * Places tab frames on the screen.
 */
public final class WintabUtils {
    private WintabUtils() {
    }

    /** Moves the frame into the screen, at the centre of the main frame when there is one. */
    public static void positionFrame(Frame frame) {
        MainFrame main = AppContext.getMainFrame();
        frame.setLocationRelativeTo(main != null && main.isShowing() ? main : null);
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Rectangle b = frame.getBounds();
        int x = Math.max(screen.x, Math.min(b.x, screen.x + screen.width - b.width));
        int y = Math.max(screen.y, Math.min(b.y, screen.y + screen.height - b.height));
        frame.setLocation(x, y);
    }
}
