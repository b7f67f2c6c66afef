package feature.customspread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * A spread that the user defines from contracts and their ratios. It is loaded once the contracts
 * of its legs are known; tasks that need the legs wait until then.
 */
public class CustomSpread {
    private final String m_name;
    private final List<Runnable> m_waiting = new ArrayList<Runnable>();
    private Map<MarketDataContract, Double> m_legs;

    public CustomSpread(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public synchronized boolean isLoaded() {
        return m_legs != null;
    }

    /** The ratio of each leg contract, in leg order; empty while the spread is not loaded. */
    public synchronized Map<MarketDataContract, Double> getLegs() {
        return m_legs == null ? Collections.<MarketDataContract, Double>emptyMap() : m_legs;
    }

    /** Sets the resolved legs and runs the tasks that waited for them. */
    public void setLegs(Map<MarketDataContract, Double> legs) {
        List<Runnable> waiting;
        synchronized (this) {
            m_legs = Collections.unmodifiableMap(new LinkedHashMap<MarketDataContract, Double>(legs));
            waiting = new ArrayList<Runnable>(m_waiting);
            m_waiting.clear();
        }
        for (Runnable task : waiting) {
            task.run();
        }
    }

    /** Runs the task now when the spread is loaded, else once it is. */
    public void whenLoaded(Runnable task) {
        synchronized (this) {
            if (m_legs == null) {
                m_waiting.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public String toString() {
        return m_name;
    }
}
