package veldaren.sidecar;

/**
 * How a sidecar window follows its owner: it is moved and hidden with it.
 */
public class SidecarBehavior
{
    private final SidecarWindow m_sidecar;

    public SidecarBehavior(SidecarWindow sidecar)
    {
        m_sidecar = sidecar;
    }

    public SidecarWindow getSidecar()
    {
        return m_sidecar;
    }
}
