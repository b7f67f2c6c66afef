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
    default void sidecarAttached(SidecarType type, PlotContainer sidecar)
    {
        setSidecar(type, sidecar);
    }

    @Override
    default void sidecarDetached(PlotContainer sidecar)
    {
        clearSidecar(sidecar);
    }
}
