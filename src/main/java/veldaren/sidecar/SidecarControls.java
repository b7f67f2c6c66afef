package veldaren.sidecar;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The row of controls of a sidecar window, at its top right.
 */
public class SidecarControls extends JPanel
{
    private final SidecarWindow m_sidecar;

    public SidecarControls(SidecarWindow sidecar)
    {
        super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        setOpaque(false);
        m_sidecar = sidecar;
    }

    public SidecarWindow getSidecar()
    {
        return m_sidecar;
    }
}
