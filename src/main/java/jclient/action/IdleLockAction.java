package jclient.action;

import java.awt.Window;

import jclient.AppContext;

/**
 * Locks the session after the user was idle: the windows take no input until it is unlocked.
 */
public class IdleLockAction {

    /**
     * @param owner the main window, or null when there is none
     * @param lock true to lock, false to unlock
     */
    public IdleLockAction(Window owner, boolean lock) {
        AppContext.getInstance().getLockState().setLocked(lock);
        if (owner != null) {
            owner.setEnabled(!lock);
        }
    }
}
