package pelbetec;

/**
 * A panel whose selection the hotkeys act on, through its own hotkey handler.
 */
public interface SelectionAware extends HotkeyProvider {
}
