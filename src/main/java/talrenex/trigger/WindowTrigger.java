package talrenex.trigger;

import java.awt.Window;

/**
 * Refreshes the windows that show something when that something changes; subclasses say how a
 * window is refreshed.
 */
public abstract class WindowTrigger {

    public abstract void refreshWindow(Window window);
}
