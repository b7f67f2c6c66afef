package jclient;

import java.awt.Frame;
import java.awt.Window;

/**
 * The selection of the windows of the desktop: selecting a window brings it to the front,
 * restoring it first when it is iconified.
 */
public class WindowSelectionModel {
    public void select(Window window) {
        if (window == null) {
            return;
        }
        if (window instanceof Frame && (((Frame) window).getExtendedState() & Frame.ICONIFIED) != 0) {
            ((Frame) window).setExtendedState(((Frame) window).getExtendedState() & ~Frame.ICONIFIED);
        }
        window.toFront();
        window.requestFocus();
    }
}
