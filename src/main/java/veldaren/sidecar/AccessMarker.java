package veldaren.sidecar;

/**
 * Listens to the window state of the owner of a sidecar: minimizing it hides the sidecar, any other
 * change updates it.
 */
class AccessMarker extends SidecarWindowStateListener
{
    AccessMarker(WindowSidecarController owner)
    {
        super(owner);
    }
}
