package feature.event;

import feature.desktop.DesktopHost;
import feature.desktop.DesktopToolWindow;

import java.util.ArrayList;
import java.util.List;

import trader.tab.MultiTabFrame;

/**
 * Default basic {@link EventHandler} targeting instances of {@link PayloadHandler}
 * active on a given {@link DesktopHost}. One or more {@link Event}s can be routed across a desktop:
 *
 * <pre>
 *
 *     DesktopHost desktop = ...;
 *     Event event = ...;
 *     EventHandler handler = new EventRouter(desktop);
 *     handler.handle(event);
 *
 * </pre>
 *
 * @see GroupEventRouter
 * @see EventDispatchManager
 */
public class EventRouter implements EventHandler {

    private final DesktopHost desktop;

    /**
     * @param desktop the desktop that this class should forward events to; must not be <code>null</code>
     */
    public EventRouter(final DesktopHost desktop) {
        this.desktop = desktop;
    }

    /**
     * <p>Collects every {@link PayloadHandler} found in the open tabs and in the main frame of the underlying
     * {@link DesktopHost} and, if there is any, schedules a task delivering the given {@link Event} to each of them.
     *
     * <p>Delivery happens asynchronously of the invocation of this method; a failure of a single handler is logged
     * and does not stop delivery to the others.
     *
     * @param event an event; must not be <code>null</code>
     */
    @Override
    public void handle(final Event event) {
        final List<PayloadHandler> handlers = new ArrayList<PayloadHandler>();
        final EventCollector collector = new EventCollector(this, handlers);

        // Tabs are visited before the main frame, so handlers in open tabs come first in delivery
        // order.
        desktop.getTabManager().visitTabs(new TabListenerAdapter(this, collector));

        if (desktop.getMainFrame() != null)
            collectTargets(handlers, desktop.getMainFrame().getContent());

        // With no handler found, nothing is scheduled and the event is dropped without a log
        // entry.
        if (!handlers.isEmpty())
            desktop.getAppServices().getEventExecutor().submit(new EventDispatchTask(this, handlers, event));
    }


    /**
     * A frame can add up to two handlers: its content, and for a MultiTabFrame also the hosted
     * component. A null content matches neither check and adds nothing.
     */
    static void collectTargets(final List<PayloadHandler> handlers, final DesktopToolWindow obj) {
        if (obj instanceof PayloadHandler)
            handlers.add((PayloadHandler) obj);

        if (!(obj instanceof MultiTabFrame))
            return;

        if (((MultiTabFrame) obj).getHostedComponent() instanceof PayloadHandler)
            handlers.add((PayloadHandler) ((MultiTabFrame) obj).getHostedComponent());
    }
}
