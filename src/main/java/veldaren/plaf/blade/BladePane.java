package veldaren.plaf.blade;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * A window over a blade, such as the pane in which a tab is chosen.
 */
public class BladePane extends JWindow
{
    public BladePane(Window owner)
    {
        super(owner);
        setFocusableWindowState(true);
    }
}
