package veldaren.sidecar;

/**
 * Keeps the sidecars of a window, one for each type.
 */
public interface SidecarManager extends SidecarHost
{
    SidecarEntry getSidecarFor(SidecarType type);

    void clearSidecar(SidecarEntry sidecar);

    void setSidecar(SidecarType type, SidecarEntry sidecar);

    default SidecarEntry getSidecar(SidecarType type)
    {
        return getSidecarFor(type);
    }

    default SidecarEntry getEntry(SidecarType type)
    {
        return getSidecarFor(type);
    }

    @Override
    default void sidecarAttached(SidecarType type, SidecarController sidecar)
    {
        setSidecar(type, sidecar);
    }

    @Override
    default void sidecarDetached(SidecarController sidecar)
    {
        clearSidecar(sidecar);
    }
}
