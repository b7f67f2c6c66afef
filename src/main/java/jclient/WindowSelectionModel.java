package jclient;

import java.awt.Frame;
import java.awt.Window;

import belvalio.WindowGroup;
import pelbetec.selection.GroupSelection;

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

    /**
     * Selects the window together with the other shown windows of the selection's group: they
     * come to the front with it, the window itself last.
     */
    public void select(Window window, GroupSelection selection) {
        WindowGroup group = selection.getWindowGroup();
        if (WindowGroup.isLinked(group)) {
            for (Window other : Window.getWindows()) {
                if (other != window && other.isShowing() && group.equals(WindowGroup.groupOf(other))) {
                    other.toFront();
                }
            }
        }
        select(window);
    }
}
