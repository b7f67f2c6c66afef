package jclient;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import pelbetec.MainWinHotkeyMgr;

/** A frame of the client that the user can close; closing only hides it unless it is disposed. */
public class CloseableFrame extends JFrame {
    private static final long serialVersionUID = 1L;

    /** The size of a new frame. */
    public static final Dimension DEFAULT_SIZE = new Dimension(800, 600);

    private final MainWinHotkeyMgr m_hotkeyManager = new MainWinHotkeyMgr();

    public CloseableFrame(String title) {
        super(title);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setSize(DEFAULT_SIZE);
    }

    public MainWinHotkeyMgr getHotkeyManager() {
        return m_hotkeyManager;
    }

    /** A frame hosts desktops when it is the application's main frame. */
    public boolean isDesktopHost() {
        return this instanceof MainFrame;
    }

    /** Closes the frame: disposes it, or only hides it while the session keeps it. */
    public void onCloseFrame(boolean dispose, int reason) {
        if (dispose) {
            dispose();
        } else {
            setVisible(false);
        }
    }
}
