package veldaren.sidecar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The frame that a sidecar window draws above its content: the title bar of the window, and its
 * controls at the right.
 */
public class SidecarChrome extends JPanel
{
    private final SidecarWindow m_sidecar;
    private final SidecarTitleBar m_titleBar;

    public SidecarChrome(SidecarWindow sidecar)
    {
        super(new BorderLayout());
        m_sidecar = sidecar;
        setOpaque(false);
        m_titleBar = sidecar.createTitleBar();
        if (m_titleBar != null)
            add(m_titleBar, BorderLayout.CENTER);
        SidecarControls controls = sidecar.createControls(sidecar);
        if (controls != null)
            add(controls, BorderLayout.EAST);
    }

    public SidecarWindow getSidecar()
    {
        return m_sidecar;
    }

    public SidecarTitleBar getTitleBar()
    {
        return m_titleBar;
    }
}
