/*
 * Delivers an event to the PayloadHandlers among one group's windows, taking the windows from the
 * owning EventHub and running delivery on the application's event executor.
 */
package feature.event;

import feature.group.GroupWindow;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import belvalio.WindowGroup;

import trader.tab.MultiTabFrame;

class GroupEventRouter implements EventHandler {
    private final WindowGroup group;

    @Override
    public void handle(final Event event) {
        // The linked set drops duplicate windows and keeps their order.
        final Set<GroupWindow> targets = new LinkedHashSet<GroupWindow>();

        // Copies the windows while holding the lock of the returned collection, so the filtering
        // below works on that copy.
        synchronized (EventHub.getWindows(owner)) {
            targets.addAll(EventHub.getWindows(owner));
        }

        final List<PayloadHandler> handlers = new ArrayList<PayloadHandler>();

        for (final GroupWindow component : targets) {
            // Compared by reference, so only windows holding this exact group instance pass;
            // detached or minimized windows are skipped as well.
            if (component.getGroup() != group)
                continue;

            if (component.isDetached())
                continue;

            if (component.isMinimized())
                continue;

            if (component instanceof PayloadHandler)
                handlers.add((PayloadHandler) component);

            if (!(component instanceof MultiTabFrame))
                continue;

            // A MultiTabFrame can add its hosted component as a second handler besides itself.
            if (((MultiTabFrame) component).getHostedComponent() instanceof PayloadHandler)
                handlers.add((PayloadHandler) ((MultiTabFrame) component).getHostedComponent());
        }

        if (!handlers.isEmpty())
            EventHub.getAppServices().getEventExecutor().submit(new GroupEventDispatchTask(this, handlers, event));
    }

    /**
     * @param owner the hub holding the windows to look through
     * @param group the selection group containing the windows that this class should forward events to
     */
    public GroupEventRouter(EventHub owner, WindowGroup group) {
        this.owner = owner;
        this.group = group;
    }

    final EventHub owner;
}
