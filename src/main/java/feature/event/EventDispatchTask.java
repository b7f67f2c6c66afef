/*
 * Runnable that passes one event to a fixed list of PayloadHandlers, in list order.
 */
package feature.event;

import java.util.List;

import jutils.ErrorLog;

class EventDispatchTask implements Runnable {
    final Event payload;

    /**
     * Delivers the event to each collected {@link PayloadHandler}, logging any failure.
     */
    @Override
    public void run() {
        for (final PayloadHandler handler : (List<PayloadHandler>) handlers) {
            // Any Exception from one handler is logged, and the loop moves on to the next handler.
            try {
                handler.handlePayloadEvent(payload);
            } catch (Exception ex) {
                ErrorLog.error("Error processing event", ex);
            }
        }
    }

    EventDispatchTask(EventRouter router, List handlers, Event payload) {
        outer = router;
        this.handlers = handlers;
        this.payload = payload;
    }

    final EventRouter outer;

    final List handlers;
}
