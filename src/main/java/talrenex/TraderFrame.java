package talrenex;

import java.awt.Window;

/**
 * The main trading frame: collapsed to its toolbar or not, and the window it was detached into.
 */
public interface TraderFrame {

    boolean isCollapsed();

    /** The window that the frame was detached into, or null while it is docked. */
    Window getDetachedWindow();
}
