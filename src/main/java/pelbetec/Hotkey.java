package pelbetec;

import javax.swing.KeyStroke;

/**
 * A key combination bound to a hotkey action.
 */
public class Hotkey {

    private int keyCode;
    private int modifiers;
    private final boolean global;
    private final HotkeyAction action;
    private final HotkeyDefinition definition;

    public Hotkey(int keyCode, int modifiers, HotkeyAction action) {
        this(keyCode, modifiers, false, 0, action);
    }

    public Hotkey(int keyCode, int modifiers, int id, HotkeyAction action) {
        this(keyCode, modifiers, false, id, action);
    }

    /**
     * @param keyCode   key code of the combination
     * @param modifiers modifier mask of the combination
     * @param global    true if the hotkey works in every window
     * @param id        id of the hotkey definition
     * @param action    action the hotkey starts
     */
    public Hotkey(int keyCode, int modifiers, boolean global, int id, HotkeyAction action) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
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

    public int getKeyCode() {
        return keyCode;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setKey(int keyCode, int modifiers) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
    }

    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(keyCode, modifiers);
    }

    public boolean isGlobal() {
        return global;
    }

    @Override
    public String toString() {
        return getKeyStroke() + " " + definition.getLabel();
    }
}
