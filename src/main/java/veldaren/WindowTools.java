package veldaren;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * Sets up windows of the application.
 */
public final class WindowTools
{
    private WindowTools()
    {
    }

    /**
     * Centres the window on the screen; a window that closes on Escape gets that key too.
     */
    public static void setup(final Window window, boolean closeOnEscape)
    {
        window.setLocationRelativeTo(null);
        if (!closeOnEscape || !(window instanceof RootPaneContainer))
            return;
        JComponent root = ((RootPaneContainer) window).getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeWindow");
        root.getActionMap().put("closeWindow", new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        });
    }
}
