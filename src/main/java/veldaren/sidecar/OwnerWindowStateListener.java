package veldaren.sidecar;

/**
 * Listens to the window state of the owner of a sidecar: minimizing it hides the sidecar, any other
 * change updates it.
 */
class OwnerWindowStateListener extends SidecarWindowStateListener
{
    OwnerWindowStateListener(WindowSidecarController owner)
    {
        super(owner);
    }
}
