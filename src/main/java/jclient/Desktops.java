package jclient;

import feature.desktop.DesktopController;
import feature.desktop.DesktopHost;
import feature.desktop.DetachedTabFrame;
import feature.tabs.OpenTabHandle;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * The desktop windows of one kind: their slots, and the opening of a tab in a new window.
 */
public class Desktops {
    private final AppContext m_context;
    private final String m_windowType;
    private final Slots m_slots;

    Desktops(AppContext context, Desktop desktop, String windowType) {
        m_context = context;
        m_windowType = windowType;
        m_slots = new Slots(desktop, windowType);
    }

    public Slots getSlots() {
        return m_slots;
    }

    /**
     * Opens the tab in a new desktop window of the kind, in the slot, placed where the
     * configuration says, and shows it.
     */
    public DesktopHost open(WindowConfiguration configuration, SecondaryWindowSlot slot, OpenTabHandle tab) {
        DetachedTabFrame holder = new DetachedTabFrame(m_context, AppContext.getMainFrame(), slot, m_windowType, tab, false);
        holder.setLocation(configuration.getX(), configuration.getY());
        tab.setDesktop(holder);
        DesktopController.register(holder);
        holder.setVisible(true);
        return holder;
    }
}
