package veldaren.attention;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A small window under a component that draws the user's attention to a message.
 */
public final class AttentionPopup
{
    private static final int SHOW_MS = 4000;

    private AttentionPopup()
    {
    }

    /**
     * Shows the message under the component; it goes after a few seconds when it hides itself,
     * and on a click when clicks close it.
     */
    public static void showPopup(Component anchor, String message, Object style, boolean autoHide, boolean closeOnClick)
    {
        if (anchor == null || !anchor.isShowing() || message == null)
            return;
        final JWindow window = new JWindow(SwingUtilities.getWindowAncestor(anchor));
        JLabel label = new JLabel(message);
        label.setOpaque(true);
        label.setBackground(new Color(0xff, 0xf5, 0xc8));
        label.setForeground(Color.BLACK);
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.ORANGE),
            BorderFactory.createEmptyBorder(4, 8, 4, 8)));
        window.getContentPane().add(label);
        window.pack();
        Point p = anchor.getLocationOnScreen();
        window.setLocation(p.x, p.y + anchor.getHeight());
        if (closeOnClick) {
            label.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mouseClicked(MouseEvent e)
                {
                    window.dispose();
                }
            });
        }
        window.setVisible(true);
        if (autoHide) {
            Timer t = new Timer(SHOW_MS, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    window.dispose();
                }
            });
            t.setRepeats(false);
            t.start();
        }
    }
}
