package veldaren.sidecar;

/**
 * Finds the sidecar controllers of a window by type.
 */
public interface SidecarRegistry
{
    PlotContainer find(SidecarType type);

    void remove(PlotContainer container);
}
