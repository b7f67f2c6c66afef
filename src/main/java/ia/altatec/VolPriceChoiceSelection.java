package ia.altatec;

import com.ib.jolt.util.Consumer;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The volatility prices chosen for a chart; update tells the listeners the current choice.
 */
public class VolPriceChoiceSelection {

    private final Set<VolPriceChoice> choices = EnumSet.noneOf(VolPriceChoice.class);
    private final List<Consumer<Set<VolPriceChoice>>> listeners = new CopyOnWriteArrayList<>();

    public synchronized boolean contains(VolPriceChoice choice) {
        return choices.contains(choice);
    }

    public synchronized void setSelected(VolPriceChoice choice, boolean selected) {
        if (selected)
            choices.add(choice);
        else
            choices.remove(choice);
    }

    public synchronized void copyFrom(VolPriceChoiceSelection other) {
        if (other == this)
            return;
        choices.clear();
        synchronized (other) {
            choices.addAll(other.choices);
        }
    }

    public void addListener(Consumer<Set<VolPriceChoice>> listener) {
        listeners.add(listener);
    }

    /** Sends each listener its own copy of the current choice. */
    public void update() {
        EnumSet<VolPriceChoice> current = EnumSet.noneOf(VolPriceChoice.class);
        synchronized (this) {
            current.addAll(choices);
        }
        for (Consumer<Set<VolPriceChoice>> listener : listeners)
            listener.consume(Collections.unmodifiableSet(EnumSet.copyOf(current)));
    }
}
