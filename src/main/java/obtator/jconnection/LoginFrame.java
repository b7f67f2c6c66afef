package obtator.jconnection;

import java.awt.Window;

/**
 * The window in which a server session logs in.
 */
public interface LoginFrame {
    Window getWindow();
}
