package veldaren;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;

/**
 * Puts the wrapped component into its wrapper once the wrapper becomes displayable.
 */
class WrapperHierarchyListener implements HierarchyListener
{
    private final ComponentWrapper m_wrapper;

    WrapperHierarchyListener(ComponentWrapper wrapper)
    {
        m_wrapper = wrapper;
    }

    @Override
    public void hierarchyChanged(HierarchyEvent e)
    {
        if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) == 0 || !m_wrapper.isDisplayable())
            return;
        JComponent component = m_wrapper.getComponent();
        if (component != null && component.getParent() != m_wrapper) {
            m_wrapper.add(component, BorderLayout.CENTER);
            m_wrapper.revalidate();
        }
    }
}
