package veldaren;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Stands for a menu item among the menu elements of a menu, and brings the item's visibility and
 * enablement up to date each time the menu shows it. Subclasses say when it is visible and
 * enabled.
 */
public class MenuItemTracker extends MenuGroup
{
    private final JMenuItem m_item;

    public MenuItemTracker(JMenuItem item)
    {
        m_item = item;
        item.addAncestorListener(new AncestorListener()
        {
            @Override
            public void ancestorAdded(AncestorEvent event)
            {
                update();
            }

            @Override
            public void ancestorRemoved(AncestorEvent event)
            {
            }

            @Override
            public void ancestorMoved(AncestorEvent event)
            {
            }
        });
    }

    protected JMenuItem getItem()
    {
        return m_item;
    }

    /**
     * Applies the state to the item.
     */
    protected void update()
    {
        m_item.setVisible(isVisible());
        m_item.setEnabled(isEnabled());
    }

    @Override
    public Component getComponent()
    {
        return m_item;
    }
}
