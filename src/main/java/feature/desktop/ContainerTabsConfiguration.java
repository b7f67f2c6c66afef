package feature.desktop;

import java.util.ArrayList;
import java.util.List;

import belvalio.ExtendedConfiguration;

/**
 * The tabs of a container window as saved with its window configuration: the desktop of each
 * tab, in order, and the main one among them.
 */
public class ContainerTabsConfiguration extends ExtendedConfiguration {
    private static final long serialVersionUID = 1L;

    private List<DesktopConfiguration> m_desktops = new ArrayList<DesktopConfiguration>();
    private DesktopConfiguration m_main;

    public List<DesktopConfiguration> getDesktops() {
        return m_desktops;
    }

    public void setDesktops(List<DesktopConfiguration> desktops) {
        m_desktops = new ArrayList<DesktopConfiguration>(desktops);
    }

    public void setMain(DesktopConfiguration main) {
        m_main = main;
    }

    /**
     * Adds the desktop after the others; as main, it also becomes the main one.
     */
    public void addDesktop(DesktopConfiguration desktop, boolean main) {
        m_desktops.add(desktop);
        if (main) {
            m_main = desktop;
        }
    }

    /**
     * Removes the desktop; when it was the main one, there is no main one until another is set.
     */
    public void removeDesktop(DesktopConfiguration desktop) {
        m_desktops.remove(desktop);
        if (m_main == desktop) {
            m_main = null;
        }
    }
}
