/*
 * Pairs a visitor with a visitable target, and dispatch makes the target accept the visitor. A
 * null target is logged as a warning at construction, and dispatch then does nothing.
 */
package feature.partitions;

import jutils.ErrorLog;

public class PartitionEvent {

    /**
     * The visitor handed to the target on dispatch.
     */
    private final PartitionVisitor feed;
    private final Visitable handler;

    public PartitionVisitor getFeed() {
        return feed;
    }

    public Visitable getHandler() {
        return handler;
    }

    public PartitionEvent(PartitionVisitor eventFeed, Visitable eventHandler) {
        super();
        feed = eventFeed;
        handler = eventHandler;

        if (handler == null) {
            ErrorLog.warn("incoming null event, feed %s", new Object[]{feed});
        }
    }

    public void dispatch() {
        if (handler != null) {
            handler.accept(feed);
        }

    }

}
