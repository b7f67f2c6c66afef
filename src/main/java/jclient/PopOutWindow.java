package jclient;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A window of its own that shows a panel taken out of its tab.
 */
public class PopOutWindow extends JFrame {
    private static final long serialVersionUID = 1L;

    public PopOutWindow(String title, Component content) {
        super(title);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(content, BorderLayout.CENTER);
    }

    public boolean isOpen() {
        return isDisplayable();
    }

    public void close() {
        setVisible(false);
        dispose();
    }
}
