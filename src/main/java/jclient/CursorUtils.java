package jclient;

import java.awt.Component;
import java.awt.Cursor;

/**
 * The cursors of the client.
 */
public final class CursorUtils {
    /** The cursor that the client sets while it waits for a server. */
    public static final Cursor CUSTOM_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    private CursorUtils() {
    }

    public static void setWaitCursor(Component component) {
        component.setCursor(CUSTOM_CURSOR);
    }
}
