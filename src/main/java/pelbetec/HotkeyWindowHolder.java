package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * The window that the orders of the order hotkeys go to.
 */
class HotkeyWindowHolder {
    /** The hotkey handler of the window that receives the orders. */
    final HotkeyHandler orderTarget;

    HotkeyWindowHolder(HotkeyHandler orderTarget) {
        this.orderTarget = orderTarget;
    }
}
