package trader.extendedentry.attached;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * The areas of the screens that windows are placed in.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * The usable area of the monitor that shows the window, without its task bars; the desktop
     * bounds when the window is not on a monitor.
     */
    public static Rectangle getMonitorBounds(Window window) {
        GraphicsConfiguration config = window == null ? null : window.getGraphicsConfiguration();
        if (config == null) {
            return getDesktopBounds();
        }
        Rectangle bounds = new Rectangle(config.getBounds());
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
        bounds.x += insets.left;
        bounds.y += insets.top;
        bounds.width -= insets.left + insets.right;
        bounds.height -= insets.top + insets.bottom;
        return bounds;
    }

    /**
     * The area that all the screens together cover.
     */
    public static Rectangle getDesktopBounds() {
        Rectangle bounds = new Rectangle();
        if (GraphicsEnvironment.isHeadless()) {
            return bounds;
        }
        for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            bounds = bounds.union(device.getDefaultConfiguration().getBounds());
        }
        return bounds;
    }
}
