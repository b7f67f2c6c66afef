package veldaren.sidecar;

/**
 * Hears when the owner window of a sidecar is shown or hidden.
 */
public interface OwnerVisibilityListener
{
    void onOwnerVisibilityChanged(SidecarWindow sidecar, boolean visible);
}
