package pelbetec;

import javax.swing.KeyStroke;

/**
 * A key combination, or a mouse click in a table, bound to a hotkey action.
 */
public class Hotkey {

    private int keyCode;
    private int modifiers;
    private boolean mouse;
    private final boolean global;
    private final HotkeyAction action;
    private final HotkeyDefinition definition;

    /**
     * A key combination bound to the action.
     */
    public Hotkey(int keyCode, int modifiers, HotkeyAction action) {
        this(keyCode, modifiers, false, false, 0, action);
    }

    /**
     * A mouse click in a table, with the button and modifiers given, bound to the hotkey of the id.
     */
    public Hotkey(int button, int modifiers, int id, HotkeyAction action) {
        this(button, modifiers, false, id, action);
    }

    /**
     * A mouse click in a table bound to the hotkey of the id.
     *
     * @param button    mouse button of the click
     * @param modifiers modifier mask of the click
     * @param global    true if the hotkey works in every window
     * @param id        id of the hotkey definition
     * @param action    action the hotkey starts
     */
    public Hotkey(int button, int modifiers, boolean global, int id, HotkeyAction action) {
        this(button, modifiers, true, global, id, action);
    }

    private Hotkey(int code, int modifiers, boolean mouse, boolean global, int id, HotkeyAction action) {
        this.keyCode = code;
        this.modifiers = modifiers;
        this.mouse = mouse;
        this.global = global;
        this.action = action;
        this.definition = new HotkeyDefinition(id, action.getLabel(), null, action.getClass(), action.getSelector(), action.requiredMode());
    }

    public HotkeyAction getAction() {
        return action;
    }

    public HotkeyDefinition getDefinition() {
        return definition;
    }

    /**
     * @return the key code, or the mouse button of a mouse hotkey
     */
    public int getKeyCode() {
        return keyCode;
    }

    public boolean isMouse() {
        return mouse;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setKey(int keyCode, int modifiers) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
        this.mouse = false;
    }

    /**
     * @return the key combination, null for a mouse hotkey
     */
    public KeyStroke getKeyStroke() {
        return mouse ? null : KeyStroke.getKeyStroke(keyCode, modifiers);
    }

    /**
     * @return true if the hotkey starts the same action as the other, by the same key or click
     */
    public boolean sameAs(Hotkey other) {
        return other.mouse == mouse && other.keyCode == keyCode && other.modifiers == modifiers
            && other.definition.getId() == definition.getId() && other.action.getClass() == action.getClass();
    }

    public boolean isGlobal() {
        return global;
    }

    @Override
    public String toString() {
        return (mouse ? "button" + keyCode : String.valueOf(getKeyStroke())) + " " + definition.getLabel();
    }
}
