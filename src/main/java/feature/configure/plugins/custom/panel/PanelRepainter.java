package feature.configure.plugins.custom.panel;

import java.awt.Window;

/**
 * Paints the custom panels again, for example after the watchlists that they show changed.
 */
public final class PanelRepainter {
    private PanelRepainter() {
    }

    public static void refresh() {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                window.repaint();
            }
        }
    }
}
