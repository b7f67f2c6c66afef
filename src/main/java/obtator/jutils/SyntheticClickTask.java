/*
 * When run, posts a click built from a captured mouse event, but only if MouseState still holds a
 * pending point and isPendingFor accepts that event. It then clears the pending point. With
 * Logging.debugMode set it posts nothing and leaves the point as it is.
 */
package obtator.jutils;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

/**
 * Reposts a captured mouse event as a synthetic click.
 */
final class SyntheticClickTask implements Runnable {

    /**
     * The event's source must be a Component, since run casts it.
     */
    final MouseEvent event;

    SyntheticClickTask(MouseEvent mouseEvent) {
        this.event = mouseEvent;
    }

    @Override
    public void run() {
        Point pendingPoint = MouseState.getPendingPoint();
        if (!Logging.debugMode) {
            if (pendingPoint != null) {
                if (MouseState.isPendingFor(this.event)) {
                    // Copies every property of the captured event except its id, which becomes
                    // MOUSE_CLICKED.
                    SyntheticMouseEvent syntheticMouseEvent = new SyntheticMouseEvent(
                            (Component) this.event.getSource(),
                            MouseEvent.MOUSE_CLICKED,
                            this.event.getWhen(),
                            this.event.getModifiers(),
                            this.event.getX(),
                            this.event.getY(),
                            this.event.getXOnScreen(),
                            this.event.getYOnScreen(),
                            this.event.getClickCount(),
                            this.event.isPopupTrigger(),
                            this.event.getButton());
                    // postEvent queues the event for later dispatch on the event dispatch thread
                    // instead of delivering it now.
                    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(syntheticMouseEvent);
                }
            }
            // Cleared whether or not a click was posted, so the same pending point cannot trigger
            // a later task.
            MouseState.setPendingPoint((Point) null);
        }
    }
}
