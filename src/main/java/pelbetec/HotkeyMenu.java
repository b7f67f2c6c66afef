package pelbetec;

/**
 * A popup menu of hotkey actions.
 */
public class HotkeyMenu extends ThemedPopupMenu {
    private static final long serialVersionUID = 1L;
}
