package veldaren.sidecar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The frame that a sidecar window draws around its content.
 */
public class SidecarChrome extends JPanel
{
    private final SidecarWindow m_sidecar;

    public SidecarChrome(SidecarWindow sidecar)
    {
        super(new BorderLayout());
        m_sidecar = sidecar;
    }

    public SidecarWindow getSidecar()
    {
        return m_sidecar;
    }
}
