package veldaren.sidecar;

/**
 * Finds the sidecar controllers of a window by type.
 */
public interface SidecarRegistry
{
    SidecarController find(SidecarType type);

    void remove(SidecarController container);
}
