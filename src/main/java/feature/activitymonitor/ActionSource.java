package feature.activitymonitor;

import trader.common.hotkey.HotkeyHandler;

/**
 * Where the actions of a portfolio table come from: the window whose menus and hotkeys they use.
 */
public interface ActionSource {

    /** The handler that carries out the hotkeys of the window. */
    HotkeyHandler owner();
}
