package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * A window part whose hotkeys a hotkey handler carries out.
 */
public interface HotkeyTarget {

    HotkeyHandler getHotkeyHandler();
}
