package veldaren.sidecar;

import java.awt.LayoutManager;

import javax.swing.event.PopupMenuListener;

/**
 * A row of a sidecar with popup menus: it knows whether one of its menus is showing and shows
 * that state.
 */
public class SidecarMenuPanel extends SidecarConstraints
{
    private final PopupMenuListener m_popupListener = new SidecarPopupMenuListener(this);
    private boolean m_menuActive;

    public SidecarMenuPanel()
    {
    }

    protected SidecarMenuPanel(LayoutManager layout)
    {
        super(layout);
    }

    /**
     * Returns the panel that shows the state of the menus: this one.
     */
    public SidecarMenuPanel getHeaderMenu()
    {
        return this;
    }

    /**
     * Shows the current state of the menus again.
     */
    public void refresh()
    {
        revalidate();
        repaint();
    }

    static boolean isMenuActive(SidecarMenuPanel panel)
    {
        return panel.m_menuActive;
    }

    static void setMenuActive(SidecarMenuPanel panel, boolean active)
    {
        panel.m_menuActive = active;
    }

    static PopupMenuListener getPopupListener(SidecarMenuPanel panel)
    {
        return panel.m_popupListener;
    }
}
