/*
 * Locks the application after a period without keyboard or mouse-button input. A single shared
 * instance listens to AWT events once register has been called, and each qualifying event restarts
 * a one-shot timer. When the timer fires, actionPerformed opens an idle lock unless the client is
 * already locked. setIdleLimit sets the timer delay, where zero means disabled, and it is ignored
 * for read-only clients.
 */
package jutils;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.action.IdleLockAction;
import obtator.jutils.thread.ManagedTimer;
import obtator.jutils.thread.ManagedTimers;

public class ActivityTracker implements AWTEventListener, ActionListener {
    /**
     * Created during class initialization, when idleLimit is still 0, so the timer starts with a
     * zero delay until setIdleLimit gives it a real one.
     */
    private static ActivityTracker instance = new ActivityTracker();

    private final ManagedTimer idleTimer;

    private int idleLimit;

    private ActivityTracker() {
        idleTimer = ManagedTimers.create(getActivityCount(), this);
        // One-shot: after firing once, the timer stays quiet until activity or setIdleLimit
        // restarts it.
        idleTimer.setRepeats(false);
    }

    private int getActivityCount() {
        return idleLimit;
    }

    protected AppContext getClient() {
        return AppContext.getInstance();
    }

    public static void register() {
        // Register an event listener to track the user activity
        Toolkit.getDefaultToolkit().addAWTEventListener(instance, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void setIdleLimit(int idleLimit) {
        if (AppContext.getInstance().isReadOnly()) {
            // read only client.
            return;
        }

        this.idleLimit = idleLimit;

        if (idleLimit == 0) {
            // this Activity timer is disabled
            this.idleTimer.stop();
        } else {
            // apply the new limit to the timer
            this.idleTimer.setDelay(idleLimit);
            // restart the timer
            this.idleTimer.restart();
        }
    }

    @Override
    public void eventDispatched(AWTEvent event) {

        if (event instanceof KeyEvent) {
            // Keyboard events, so reset the timer
            onActivity();
        } else if (event instanceof MouseEvent) {
            MouseEvent mouseEvent = (MouseEvent)event;
            // Clicked, entered and exited events do not count, and motion and wheel events are not
            // delivered under the registered mask.
            if (mouseEvent.getID() == MouseEvent.MOUSE_PRESSED || mouseEvent.getID() == MouseEvent.MOUSE_RELEASED) {
                // Any of these mouse events, so reset the timer
                onActivity();
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (!getClient().getLockState().isLocked()) {
            new IdleLockAction(getClient().hasMainWindow() ? getClient().getMainWindow() : null, true);
        }
    }

    private void onActivity() {
        // Without this check, input would re-arm a timer that a zero limit has switched off.
        if (getActivityCount() != 0)
            idleTimer.restart(); // idle timer may be disabled
    }
}
