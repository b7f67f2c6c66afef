package feature.event;

import java.util.List;

import jutils.ErrorLog;

class GroupEventDispatchTask implements Runnable {
    final Event payload;

    /**
     * Delivers the event to each collected {@link PayloadHandler}.
     */
    @Override
    public void run() {
        // An exception from one handler is logged, and delivery goes on to the handlers after it.
        for (final PayloadHandler handler : (List<PayloadHandler>) handlers) {
            try {
                handler.handlePayloadEvent(payload);
            } catch (RuntimeException e) {
                ErrorLog.error("Handler failed to process group event", e);
            }
        }
    }

    GroupEventDispatchTask(GroupEventRouter router, List handlers, Event payload) {
        outer = router;
        this.handlers = handlers;
        this.payload = payload;
    }

    final GroupEventRouter outer;

    final List handlers;
}
