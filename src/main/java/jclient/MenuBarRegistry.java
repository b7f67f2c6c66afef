package jclient;

import javax.swing.JMenuBar;

/**
 * Gives the menu bars of the pages the look of the main frame's menu bar.
 */
public final class MenuBarRegistry {
    private MenuBarRegistry() {
    }

    public static void register(JMenuBar menuBar) {
        MainFrame main = AppContext.getMainFrame();
        JMenuBar mainBar = main == null ? null : main.getJMenuBar();
        if (mainBar != null && mainBar != menuBar) {
            menuBar.setFont(mainBar.getFont());
            menuBar.setBackground(mainBar.getBackground());
        }
    }
}
