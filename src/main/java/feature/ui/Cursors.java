package feature.ui;

import java.awt.Cursor;

/**
 * The mouse cursors of the views.
 */
public final class Cursors {
    /** Over something that reacts to a click. */
    public static final Cursor CLICKABLE = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    private Cursors() {
    }
}
