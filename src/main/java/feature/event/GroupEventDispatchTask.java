package feature.event;

import java.util.List;

class GroupEventDispatchTask implements Runnable {
    final Event payload;

    /**
     * Delivers the event to each collected {@link PayloadHandler}.
     */
    @Override
    public void run() {
        // Nothing is caught here, so an exception from one handler ends delivery to the handlers
        // after it.
        for (final PayloadHandler handler : (List<PayloadHandler>) handlers)
            handler.handlePayloadEvent(payload);
    }

    GroupEventDispatchTask(GroupEventRouter router, List handlers, Event payload) {
        outer = router;
        this.handlers = handlers;
        this.payload = payload;
    }

    final GroupEventRouter outer;

    final List handlers;
}
