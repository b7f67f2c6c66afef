package feature.desktop;

/**
 * Where a window opened for a selection goes: the desktop of the given object, or the current
 * desktop when there is none.
 */
public final class DesktopTarget {

    private final Object target;

    private DesktopTarget(Object target) {
        this.target = target;
    }

    public static DesktopTarget from(Object target) {
        return new DesktopTarget(target);
    }

    /** The object whose desktop receives the window, null for the current desktop. */
    public Object getTarget() {
        return target;
    }
}
