package pelbetec;

/**
 * A handler that a hotkey action runs on each selected order.
 */
public interface SelectedOrderHandler extends HotkeySelectionHandler {
}
