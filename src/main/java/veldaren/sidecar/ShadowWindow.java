package veldaren.sidecar;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * One strip of the shadow border around a window: a small window that cannot take the focus and
 * shows only its background.
 */
class ShadowWindow extends JWindow
{
    final ShadowBorderWindows owner;

    ShadowWindow(ShadowBorderWindows owner, Window window)
    {
        super(window);
        this.owner = owner;
        setFocusableWindowState(false);
        getContentPane().setLayout(null);
        ((javax.swing.JComponent) getContentPane()).setOpaque(true);
    }
}
