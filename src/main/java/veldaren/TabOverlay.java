package veldaren;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * Brings the custom title components of the tabs up to date with the selection: the selected
 * tab's title takes the selected tab's foreground.
 */
final class TabOverlay
{
    private TabOverlay()
    {
    }

    static void refresh(JTabbedPane tabs)
    {
        int selected = tabs.getSelectedIndex();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Component c = tabs.getTabComponentAt(i);
            if (c == null)
                continue;
            java.awt.Color fg = i == selected ? UIManager.getColor("TabbedPane.selectedForeground") : null;
            c.setForeground(fg != null ? fg : tabs.getForegroundAt(i));
        }
        tabs.repaint();
    }
}
