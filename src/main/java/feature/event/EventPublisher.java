/*
 * Static entry points that hand events to the EventDispatchManager, looked up through AppContext
 * on each call.
 */
package feature.event;

import java.awt.Window;

import jclient.AppContext;

import jutils.ErrorLog;

public class EventPublisher {

    private static EventDispatchManager getManager() {
        return AppContext.getInstance().getDesktopServices().getEventDispatchManager();
    }

    public static void post(final Event event) {
        // A missing component only logs a warning; the event is still queued.
        if (event.getComponent() == null)
            ErrorLog.warn("Can't figure out source of event");

        getManager().enqueue(event);
    }

    /** Posts the event, as {@link #post(Event)} does. */
    public static void publish(final Event event) {
        post(event);
    }

    /**
     * The window takes the place of the event's component when a handler is chosen.
     */
    public static void post(final Window eventSource, final Event eventToBeProcessed) {
        getManager().register(eventSource, eventToBeProcessed);
    }
}
