package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The content panel of a sidecar window; it shows the view of its presenter.
 */
public class SidecarContent extends JPanel
{
    private final SidecarWindow m_sidecar;

    public SidecarContent(SidecarWindow sidecar)
    {
        super(new BorderLayout());
        m_sidecar = sidecar;
    }

    public SidecarWindow getSidecar()
    {
        return m_sidecar;
    }

    /**
     * Shows the presenter when it is a component.
     */
    public void setPresenter(Object presenter)
    {
        removeAll();
        if (presenter instanceof Component)
            add((Component) presenter, BorderLayout.CENTER);
        revalidate();
        repaint();
    }
}
