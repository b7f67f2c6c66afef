/*
 * Queues events and, on each run of a delayed task, looks for an EventHandler for every queued
 * event, handing the event over and dropping it from the queue once one is found. The lookup first
 * checks a desktop host that is the event's component. Next comes the desktop of the enclosing
 * DesktopFrame, then a desktop host ancestor, and then the group handler from the registry's event
 * hub. A window given through register replaces the event's component as the starting point.
 * Events with no handler yet stay queued for the next run until the attempt limit drops them.
 */
package feature.event;

import feature.desktop.DesktopFrame;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopToolWindow;
import feature.group.GroupRegistry;
import feature.group.GroupWindow;

import java.awt.Component;
import java.awt.Window;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.SwingUtilities;

import pelbetec.selection.SelectionGroups;

import belvalio.WindowGroup;

import jutils.ErrorLog;
import jutils.thread.DelayedTask;

public class EventDispatchManager {

    /**
     * A pending event is dropped on the first flush where its count exceeds this, so the 31st
     * lookup that still finds no handler is the last.
     */
    protected static final int MAX_ATTEMPTS = 30;

    /**
     * A copy-on-write set lets flushPending remove entries while it iterates a snapshot.
     * PendingEvent keeps identity equality, so the same event enqueued twice is held twice.
     */
    private final Collection<PendingEvent> pending = new CopyOnWriteArraySet<>();
    /**
     * Holds the window registered for an event, which is used instead of its component; the entry
     * is removed when the event is handled or dropped.
     */
    private final Map<Event, Window> windows = new ConcurrentHashMap<>();
    private final DelayedTask dispatcher = DelayedTask.create(200, new FlushCallback(this));

    /**
     * A null result means no handler can be chosen yet, which leaves the event queued for a later
     * flush.
     */
    private EventHandler resolveHandler(Event event) {
        Window window = windows.get(event);

        if (window == null) {
            Component component = event.getComponent();
            if (component instanceof DesktopHost) {
                if (((DesktopHost) event.getComponent()).hasEventHandler())
                    return ((DesktopHost) event.getComponent()).getEventHandler();
                else if (((DesktopHost) event.getComponent()).ignoresEvents())
                    return EventHandler.IGNORE;
            }
        }

        // With no registered window and a null component, every lookup below gives null, so the
        // event is retried until the attempt limit drops it.
        Component origin = (window != null) ? window : event.getComponent();

        DesktopFrame panel = findPanelAncestor(origin);
        if (panel == null) {
            // A desktop host ancestor is consulted only when no window was registered and the
            // component is not itself a desktop host.
            if (window == null && !(event.getComponent() instanceof DesktopHost)) {
                DesktopHost desktopHost = (DesktopHost)SwingUtilities.getAncestorOfClass(DesktopHost.class, event.getComponent());
                if (desktopHost != null){
                    if(desktopHost.hasEventHandler())
                        return desktopHost.getEventHandler();
                    else if (desktopHost.ignoresEvents())
                        return EventHandler.IGNORE;
                }
            }

            Component component = (window != null) ? window : event.getComponent();
            WindowGroup group = findGroup(component);

            return (group != null) ? GroupRegistry.getInstance().getEventHub().getHandler(group) : null;
        }

        // Inside a panel its desktop decides: the desktop's handler, else IGNORE when the desktop
        // ignores events or the content is muted, else null.
        if (panel.getDesktop().hasEventHandler())
            return panel.getDesktop().getEventHandler();
        else if (panel.getDesktop().ignoresEvents() || panel.getContent().isMuted())
            return EventHandler.IGNORE;

        return null;
    }

    private void flushPending() {
        // Empty? Nothing to do here...
        if (pending.isEmpty())
            return;

        // Iterate in insertion order to preserve ordering...
        for (PendingEvent pend : pending) {
            Event event = pend.getEvent();
            int attempts = pend.incrementAttempts();

            EventHandler h = resolveHandler(event);

            if (h != null) {
                windows.remove(event);
                h.handle(event);
                pending.remove(pend);
            } else if (attempts > MAX_ATTEMPTS) {
                windows.remove(event);
                resolveHandler(event);
                ErrorLog.severe("Count not process event %s after %s attempts in %s seconds",
                        new Object[]{event, MAX_ATTEMPTS, 6});
                pending.remove(pend);
            }
        }

        // Events still unresolved cause another run to be scheduled.
        if (!pending.isEmpty())
            dispatcher.schedule();
    }

    public void register(final Window source, final Event eventToBeProcessed) {
        windows.put(eventToBeProcessed, source);
        enqueue(eventToBeProcessed);
    }

    public void enqueue(final Event event) {
        pending.add(new PendingEvent(event));
        dispatcher.schedule();
    }

    public void shutdown() {
        dispatcher.destroy();
    }

    /**
     * A detached DesktopToolWindow component uses its own frame. Anything else uses its nearest DesktopFrame
     * ancestor, which may be null.
     */
    private static DesktopFrame findPanelAncestor(Component origin) {
        if (!(origin instanceof DesktopToolWindow)) {
            return (DesktopFrame) SwingUtilities.getAncestorOfClass(DesktopFrame.class, origin);
        } else if (((DesktopToolWindow) origin).isDetached()) {
            return ((DesktopToolWindow) origin).getFrame();
        } else {
            return (DesktopFrame) SwingUtilities.getAncestorOfClass(DesktopFrame.class, origin);
        }
    }

    private static WindowGroup findGroup(Component component) {
        if (component instanceof DesktopHost) {
            return null;
        }

        // The component itself counts when it is a GroupWindow, else its nearest GroupWindow
        // ancestor; detached, hidden, minimized, invalid-group or disabled windows give no group.
        GroupWindow window = (component instanceof GroupWindow) ? (GroupWindow) component : null;
        if (window == null)
            window = (GroupWindow) SwingUtilities.getAncestorOfClass(GroupWindow.class, component);

        if (window == null)
            return null;

        if (window.isDetached())
            return null;

        if (!window.isVisible())
            return null;

        if (window.isMinimized())
            return null;

        if (!WindowGroup.isValid(window.getGroup()))
            return null;

        if (window.getGroup().isDisabled())
            return null;

        return SelectionGroups.groupOf(window);
    }

    /**
     * Entry point used by {@link FlushCallback} to process the pending events.
     */
    static void flush(EventDispatchManager manager) {
        manager.flushPending();
    }
}
