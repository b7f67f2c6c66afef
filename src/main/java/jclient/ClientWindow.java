package jclient;

import java.awt.Window;

/**
 * A window of the client: a frame, dialog or desktop that shows a part of the application.
 */
public interface ClientWindow {
    /** The AWT window that shows it. */
    Window getWindow();
}
