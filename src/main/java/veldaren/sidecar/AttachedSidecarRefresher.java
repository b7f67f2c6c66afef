package veldaren.sidecar;

/**
 * Refreshes a newly attached sidecar and lays it out, once the controller has stored it.
 */
class AttachedSidecarRefresher extends ComponentRefresher
{
    AttachedSidecarRefresher(WindowSidecarController owner, SidecarWindow sidecar)
    {
        super(owner, sidecar);
    }
}
