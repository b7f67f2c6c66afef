package veldaren.wintab;

import java.util.EventObject;

/**
 * Tells that the selected tab of a window changed.
 */
public class WinTabEvent extends EventObject {
    private final int index;

    public WinTabEvent(Object source, int index) {
        super(source);
        this.index = index;
    }

    @Override
    public String toString() {
        return "WinTabEvent[index=" + index + "]";
    }
}
