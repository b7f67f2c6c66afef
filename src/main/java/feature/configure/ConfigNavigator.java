package feature.configure;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Moves through the panels of the configuration dialog: in single panel mode one panel shows at
 * a time, and selecting a node of the tree shows its panel. Nothing is selected while it is busy.
 */
public class ConfigNavigator {
    /**
     * Whether the navigator is busy showing a panel.
     */
    public static final class Status {
        private volatile boolean busy;

        public boolean isBusy() {
            return busy;
        }
    }

    private final Status status = new Status();
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
    private final boolean singlePanelMode = true;
    private String selected;

    public Status getStatus() {
        return status;
    }

    public boolean isSinglePanelMode() {
        return singlePanelMode;
    }

    /**
     * Shows the panel of the target; the listeners hear of it.
     */
    public void select(String target) {
        status.busy = true;
        try {
            selected = target;
            ChangeEvent event = new ChangeEvent(this);
            for (ChangeListener listener : listeners) {
                listener.stateChanged(event);
            }
        } finally {
            status.busy = false;
        }
    }

    /** Shows the page of the item. */
    public void select(ConfigurationItem item) {
        select(item.getTarget());
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }
}
