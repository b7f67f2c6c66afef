package veldaren;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * A panel of tabs. When the user stays on a newly selected tab for a moment, the activation
 * handler hears of it.
 */
public class TabbedPanel extends JPanel
{
    final JTabbedPane tabContainer = new JTabbedPane();
    private ChangeListener m_activationHandler;

    public TabbedPanel()
    {
        super(new BorderLayout());
        add(tabContainer, BorderLayout.CENTER);
        tabContainer.addChangeListener(new TabChangeListener(this));
    }

    static ChangeListener getActivationHandler(TabbedPanel panel)
    {
        return panel.m_activationHandler;
    }

    /**
     * Lays the panel out again after its tabs changed.
     */
    public void updateLayout()
    {
        revalidate();
        repaint();
    }
}
