package pelbetec;

import trader.common.hotkey.HotkeyHandler;

/**
 * A window or panel that handles the hotkeys pressed in it.
 */
public interface HotkeyProvider {

    HotkeyHandler getHotkeyHandler();
}
