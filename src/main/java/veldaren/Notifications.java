package veldaren;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Shows short notices in a small window at the bottom of a window.
 */
public final class Notifications
{
    private static final int SHOW_MS = 3000;

    private Notifications()
    {
    }

    /**
     * Shows the text; a notice that hides itself goes after a few seconds, another one when it is
     * clicked.
     */
    public static void show(Window owner, String text, boolean autoHide)
    {
        final JWindow window = new JWindow(owner);
        JLabel label = new JLabel(text);
        label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
            BorderFactory.createEmptyBorder(6, 10, 6, 10)));
        window.getContentPane().add(label, BorderLayout.CENTER);
        window.pack();
        if (owner != null)
            window.setLocation(owner.getX() + (owner.getWidth() - window.getWidth()) / 2,
                owner.getY() + owner.getHeight() - window.getHeight() - 20);
        label.addMouseListener(new java.awt.event.MouseAdapter()
        {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
                window.dispose();
            }
        });
        window.setVisible(true);
        if (autoHide) {
            Timer timer = new Timer(SHOW_MS, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    window.dispose();
                }
            });
            timer.setRepeats(false);
            timer.start();
        }
    }
}
