package veldaren.sidecar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The content panel of a sidecar window.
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
}
