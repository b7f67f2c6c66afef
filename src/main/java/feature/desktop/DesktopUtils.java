package feature.desktop;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import jclient.ClientFrame;

import belvalio.WindowConfiguration;

import trader.workspace.WindowLayouts;
import trader.workspace.Workspace;

import obtator.jclient.MainWindow;

/**
 * Helpers of the desktop manager: fitting a desktop into its screen, opening the windows of a
 * workspace, and the id that a window's state is saved under.
 */
final class DesktopUtils {
    private DesktopUtils() {
    }

    /**
     * Moves and shrinks the desktop's window as far as needed to lie on its screen.
     */
    static void relayout(DesktopHolder owner) {
        final Window window = owner.getDesktopWindow();
        final Rectangle screen = owner.getScreenArea();
        final Rectangle bounds = window.getBounds();
        bounds.width = Math.min(bounds.width, screen.width);
        bounds.height = Math.min(bounds.height, screen.height);
        bounds.x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        bounds.y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        window.setBounds(bounds);
        window.validate();
    }

    /**
     * Shows the open window of the configuration: within the insets of its saved bounds when
     * insets are given, to the front when requested, and maximized when requested.
     */
    static void openWindow(WindowConfiguration configuration, Insets insets, boolean maximize, boolean toFront,
            boolean focus) {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ClientFrame && ((ClientFrame) frame).getWindowConfiguration() == configuration) {
                if (insets != null) {
                    final Rectangle b = configuration.getBounds();
                    frame.setBounds(b.x + insets.left, b.y + insets.top, b.width - insets.left - insets.right,
                            b.height - insets.top - insets.bottom);
                }
                if (maximize) {
                    frame.setExtendedState(Frame.MAXIMIZED_BOTH);
                }
                frame.setVisible(true);
                if (toFront) {
                    frame.toFront();
                }
                if (focus) {
                    frame.requestFocus();
                }
            }
        }
    }

    /**
     * Opens the workspace's window of the given name.
     */
    static void openContainer(Workspace workspace, String name) {
        final WindowConfiguration configuration = WindowLayouts.findWindowByName(name, workspace);
        if (configuration != null) {
            openWindow(configuration, null, false, true, false);
        }
    }

    /**
     * The key of the window's configuration, which its state in a desktop is saved under; a
     * window without one is known by its label.
     */
    static String getInstanceId(MainWindow window) {
        final Object frame = window;
        return frame instanceof ClientFrame ? ((ClientFrame) frame).getWindowConfiguration().getKey() : window.getLabel();
    }
}
