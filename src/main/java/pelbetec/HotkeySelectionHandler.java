package pelbetec;

/**
 * A handler that a hotkey action runs on the selection of a window.
 */
public interface HotkeySelectionHandler extends SelectionCallback {
}
