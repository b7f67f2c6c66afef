package scanner.sidecar.vehicle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The range control that rides on a histogram: the range of values selected on it. The fields of
 * the filter set it; a range that the user selects on the histogram goes to the listeners.
 */
public class SidecarVehicle {
    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();

    private volatile RangeState m_state = new RangeState(
            new RangeValue(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY));

    public RangeState getState() {
        return m_state;
    }

    /**
     * Shows the range that the filter holds; the listeners are not told.
     */
    public void setRange(Double from, Double to) {
        m_state = new RangeState(new RangeValue(from.doubleValue(), to.doubleValue()));
    }

    /**
     * The user selected the range on the histogram: it is held and the listeners are told.
     */
    public void select(double from, double to) {
        m_state = new RangeState(new RangeValue(Math.min(from, to), Math.max(from, to)));
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }

    public void addListener(ChangeListener listener) {
        m_listeners.add(listener);
    }
}
