package pelbetec;

/**
 * A key or mouse gesture that may start a hotkey: its key code (the mouse button for a mouse
 * gesture) and its modifiers. Once a hotkey matched it, the event carries the id of that hotkey.
 */
public class HotkeyEvent {
    private final int m_keyCode;
    private final int m_modifiers;
    private int m_action;

    public HotkeyEvent(int keyCode, int modifiers) {
        m_keyCode = keyCode;
        m_modifiers = modifiers;
    }

    public int getKeyCode() {
        return m_keyCode;
    }

    public int getModifiers() {
        return m_modifiers;
    }

    /**
     * @return the id of the hotkey definition that the gesture matched, 0 before a match
     */
    public int getAction() {
        return m_action;
    }

    void setAction(int action) {
        m_action = action;
    }
}
