package veldaren.window;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JWindow;

/**
 * A small window over its owner that hides itself once it loses the focus.
 */
public class PopupWindow extends JWindow
{
    public PopupWindow(Window owner)
    {
        super(owner);
        addWindowFocusListener(new WindowAdapter()
        {
            @Override
            public void windowLostFocus(WindowEvent e)
            {
                setVisible(false);
            }
        });
    }
}
