package pelbetec.selection;

import pelbetec.HotkeyGroup;

/**
 * The sets of hotkeys that a user can choose in the hotkey configuration.
 */
public final class SelectionHotkeys
{
    /** The hotkeys a new user starts with. */
    public static final HotkeyGroup DEFAULT_SELECTION = new HotkeyGroup("Default");

    private SelectionHotkeys()
    {
    }
}
