package feature.fyi;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Closes the popup that a notification was opened from.
 */
class ComponentUpdater implements Runnable {
    final FyiActionListener listener;
    final Component component;

    ComponentUpdater(FyiActionListener listener, Component component) {
        this.listener = listener;
        this.component = component;
    }

    @Override
    public void run() {
        Window window = SwingUtilities.getWindowAncestor(component);
        if (window != null) {
            window.setVisible(false);
        }
    }
}
