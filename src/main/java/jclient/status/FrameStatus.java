package jclient.status;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import feature.desktop.DesktopToolWindow;

import jutils.ErrorLog;

/**
 * Names the windows of the client for the messages that list them.
 */
public final class FrameStatus {
    private FrameStatus() {
    }

    /**
     * The title of the window; a window without a title is named by its component name, else by
     * its kind.
     */
    public static String getFrameName(Object frame) {
        String name = null;
        if (frame instanceof Frame) {
            name = ((Frame) frame).getTitle();
        } else if (frame instanceof Dialog) {
            name = ((Dialog) frame).getTitle();
        } else if (frame instanceof DesktopToolWindow) {
            name = ((DesktopToolWindow) frame).getTitle();
        }
        if (ErrorLog.isEmpty(name) && frame instanceof Component) {
            name = ((Component) frame).getName();
        }
        if (ErrorLog.isEmpty(name)) {
            name = frame == null ? "" : frame.getClass().getSimpleName();
        }
        return name;
    }
}
