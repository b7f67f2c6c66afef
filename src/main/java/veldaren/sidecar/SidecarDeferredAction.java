package veldaren.sidecar;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the actions that were left pending on a sidecar window, once each.
 */
class SidecarDeferredAction implements Runnable
{
    final SidecarWindow sidecar;

    SidecarDeferredAction(SidecarWindow sidecar)
    {
        this.sidecar = sidecar;
    }

    @Override
    public void run()
    {
        @SuppressWarnings("unchecked")
        List<Runnable> pending = SidecarWindow.pendingActionsOf(sidecar);
        List<Runnable> actions = new ArrayList<Runnable>(pending);
        pending.clear();
        for (Runnable action : actions)
            action.run();
    }
}
