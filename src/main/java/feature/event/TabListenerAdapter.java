package feature.event;

import feature.desktop.FrameCallback;
import feature.tabs.OpenTabHandle;
import feature.tabs.TabVisitor;

/**
 * Passes every frame of each open tab to the shared callback. The tab key is not used.
 */
class TabListenerAdapter implements TabVisitor {
    /**
     * Hands the frame callback of the local {@link EventRouter} to the given <code>handle</code>.
     */
    @Override
    public void visit(final OpenTabHandle openTabHandle, final String key) {
        openTabHandle.forEachFrame(callback);
    }

    TabListenerAdapter(EventRouter router, FrameCallback callback) {
        outer = router;
        this.callback = callback;
    }

    final EventRouter outer;

    final FrameCallback callback;
}
