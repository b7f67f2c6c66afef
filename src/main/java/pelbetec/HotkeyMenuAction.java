package pelbetec;

/**
 * A menu entry, or the action of one, that runs a hotkey action.
 */
public interface HotkeyMenuAction {

    HotkeyAction getHotkeyAction();
}
