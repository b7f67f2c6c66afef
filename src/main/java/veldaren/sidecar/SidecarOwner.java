package veldaren.sidecar;

/**
 * A window that keeps sidecars beside it, at most one of each type.
 */
public interface SidecarOwner
{
    /**
     * Returns the sidecar of the type, or null.
     */
    SidecarEntry getSidecar(SidecarType type);

    void removeSidecar(SidecarEntry sidecar);
}
