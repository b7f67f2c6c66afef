package jclient;

import java.awt.Frame;
import java.awt.Window;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ia.portfolio.WhatifPortfolioContent;

/**
 * The risk windows of the session's portfolio, one per window type: a second request for a type
 * shows the window that is open already. A reset closes them all, so that they open anew.
 */
public class RiskWindowManager {
    private final Map<String, JFrame> m_windows = new ConcurrentHashMap<String, JFrame>();

    /**
     * Opens the window of the type over the owner, at pos {x, y} and with size {width, height}
     * where they are given, and maximized when asked.
     */
    public void openWindow(Window owner, int[] pos, int[] size, String type, boolean passOnTabInfo, boolean maximized) {
        JFrame window = m_windows.computeIfAbsent(type, RiskWindowManager::createWindow);
        if (size != null && size.length >= 2) {
            window.setSize(size[0], size[1]);
        }
        if (pos != null && pos.length >= 2) {
            window.setLocation(pos[0], pos[1]);
        } else {
            window.setLocationRelativeTo(owner);
        }
        window.setExtendedState(maximized ? Frame.MAXIMIZED_BOTH : Frame.NORMAL);
        show(window);
    }

    /** Opens the window of a what-if portfolio over the window it was asked from. */
    public void open(WhatifPortfolioContent content) {
        openWindow(content.getOwner(), null, null, content.getFileName(), false, false);
    }

    public void hide(Window window) {
        window.setVisible(false);
    }

    public void show(Window window) {
        window.setVisible(true);
        window.toFront();
    }

    /** Closes the open risk windows. */
    public void reset() {
        for (JFrame window : m_windows.values()) {
            window.dispose();
        }
        m_windows.clear();
    }

    private static JFrame createWindow(String type) {
        JFrame window = new JFrame(type);
        window.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        window.setSize(800, 600);
        return window;
    }
}
