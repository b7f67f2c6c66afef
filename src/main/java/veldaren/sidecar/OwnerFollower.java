package veldaren.sidecar;

import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps a sidecar beside its owner: the sidecar is placed again whenever the owner moves, until
 * the placement is destroyed.
 */
class OwnerFollower extends ComponentAdapter
{
    private final Window m_owner;
    private final SidecarWindow m_sidecar;
    private final WindowSidecarController m_controller;

    OwnerFollower(Window owner, SidecarWindow sidecar, WindowSidecarController controller)
    {
        m_owner = owner;
        m_sidecar = sidecar;
        m_controller = controller;
        m_owner.addComponentListener(this);
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        if (m_controller.getSidecar() == m_sidecar && m_sidecar.isVisible())
            m_sidecar.applyLocation();
    }

    void destroy()
    {
        m_owner.removeComponentListener(this);
    }
}
