/*
 * Base class for order hotkey actions. Every constructor fixes the application mode to TRADING,
 * and isRepeatable is final and returns false, so no subclass can make an order hotkey repeat.
 */
package pelbetec;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * Abstract hotkey action for orders.
 */
public abstract class OrderHotkeyAction extends HotkeyAction {
    @Override
    public final boolean isRepeatable() {
        return false;
    }

    protected OrderHotkeyAction(String name) {
        super(name, ApplicationMode.TRADING);
    }

    protected OrderHotkeyAction(String name, boolean bAutoRegister) {
        super(name, bAutoRegister, ApplicationMode.TRADING);
    }

    protected OrderHotkeyAction(String name, ActionTag actionTag) {
        super(name, actionTag, ApplicationMode.TRADING);
    }

    protected OrderHotkeyAction(ActionTag name, ActionTag actionTag) {
        super(name, actionTag, ApplicationMode.TRADING);
    }
}
