package pelbetec;

/**
 * A group of hotkeys shown together in the hotkey configuration.
 */
public final class HotkeyGroup {

    private final String name;

    public HotkeyGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
