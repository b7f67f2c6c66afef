package veldaren;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Activates the tab that the user has stayed on: its content takes the focus and the panel's
 * activation handler hears of it.
 */
class TabActivationTask implements Runnable
{
    private final JTabbedPane m_tabPane;

    TabActivationTask(TabChangeListener owner, JTabbedPane tabPane)
    {
        m_tabPane = tabPane;
    }

    @Override
    public void run()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                Component c = m_tabPane.getSelectedComponent();
                if (c == null)
                    return;
                c.requestFocusInWindow();
                TabbedPanel panel = (TabbedPanel) SwingUtilities.getAncestorOfClass(TabbedPanel.class, m_tabPane);
                ChangeListener handler = panel == null ? null : TabbedPanel.getActivationHandler(panel);
                if (handler != null)
                    handler.stateChanged(new ChangeEvent(m_tabPane));
            }
        });
    }
}
