package feature.event;

import feature.desktop.DesktopFrame;
import feature.desktop.FrameCallback;

import java.util.List;

/**
 * Writes into the list it was given, not a copy, so the handlers it finds land in the router's own
 * list.
 */
class EventCollector implements FrameCallback {
    final List handlers;

    /**
     * Activates {@link EventRouter#collectTargets} in order to register in {@link #handlers} any instances of
     * {@link PayloadHandler} associated with the content of the provided frame.
     */
    @Override
    public void accept(final DesktopFrame panel) {
        EventRouter.collectTargets(handlers, panel.getContent());
    }

    EventCollector(EventRouter router, List handlers) {
        outer = router;
        this.handlers = handlers;
    }

    final EventRouter outer;
}
