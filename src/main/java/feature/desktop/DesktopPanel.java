package feature.desktop;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import feature.tabs.OpenTabHandle;
import feature.tabs.TabContentWrapper;

public class DesktopPanel extends JPanel {
    private final String desktopName;
    private final OpenTabHandle tab;
    private TabContentWrapper holder;

    /**
     * Return tab shown in the desktop
     * @return tab
     */
    public OpenTabHandle getTab() {
        return tab;
    }

    /**
     * Returns desktop name
     * @return desktop name
     */
    public String getDesktopName() {
        return desktopName;
    }

    /**
     * Constructor which sets layout and adds the tab's component
     * @param tab tab which will be shown with desktop
     */
    public DesktopPanel(final OpenTabHandle tab) {
        super(new BorderLayout());
        this.tab = tab;
        // The name is derived from the tab's hash code, e.g. "Desktop 12345".
        desktopName = "Desktop " + this.tab.hashCode();
        add(this.tab.getComponent());
    }

    /**
     * Adds panel to the desktop and returns {@code true}
     * If panel was added successfully
     * @param panel panel to add
     * @return {@code true} if panel was added
     */
    public boolean addPanel(final JPanel panel) {
        // A null panel is refused, and the holder is not created.
        if (panel == null) {
            return false;
        }
        if (holder != null) {
            // A panel already inside the holder is refused, so adding it again does not report
            // success.
            if (panel.getParent() == holder) {
                return false;
            }
        }
        // The first panel creates the wrapper and places it north of the tab component. Later
        // panels go into that same wrapper.
        if (holder == null) {
            holder = new TabContentWrapper(panel);
            add(holder, BorderLayout.NORTH);
        } else {
            holder.add(panel);
        }
        return true;
    }
}
