package scanner.sidecar.vehicle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The layout state of a sidecar's column editors: it keeps the listeners that follow their layout
 * changes.
 */
public class LayoutState {
    private final List<LayoutChangeListener> m_listeners = new CopyOnWriteArrayList<LayoutChangeListener>();

    public void addLayoutChangeListener(LayoutChangeListener listener) {
        m_listeners.add(listener);
    }

    public void addLayoutListener(LayoutListener listener) {
        addLayoutChangeListener(listener);
    }
}
