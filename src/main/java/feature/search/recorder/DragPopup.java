package feature.search.recorder;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Remembers where the user last dropped a dragged popup, so that the next one opens there.
 */
public final class DragPopup {
    private static Rectangle s_bounds;

    private DragPopup() {
    }

    /**
     * @return where the last popup was dropped, null before any was
     */
    public static synchronized Point getLocation() {
        return s_bounds == null ? null : s_bounds.getLocation();
    }

    /**
     * @param popup the popup that was dropped, null when only the place is known
     */
    public static synchronized void update(Component popup, Rectangle bounds) {
        s_bounds = new Rectangle(bounds);
        if (popup != null) {
            popup.setBounds(bounds.x, bounds.y, popup.getWidth(), popup.getHeight());
        }
    }
}
