package scanner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jmdclient.MarketDataListener;

/**
 * The windows waiting for the scanner parameters, and whether a query for them is out.
 */
class ParameterSubscriptions implements MarketDataListener {
    private final ScannerItemRegistry m_registry;

    private final Set<MarketDataListener> m_waiting = new LinkedHashSet<MarketDataListener>();

    private boolean m_queried;

    ParameterSubscriptions(ScannerItemRegistry registry, MarketDataListener first) {
        m_registry = registry;
        if (first != null) {
            m_waiting.add(first);
        }
    }

    /**
     * Adds the window to the waiting ones.
     *
     * @return true when a query is out already, false when the caller has to send one
     */
    synchronized boolean register(MarketDataListener window) {
        if (window != null && window != this) {
            m_waiting.add(window);
        }
        boolean queried = m_queried;
        m_queried = true;
        return queried;
    }

    /**
     * Takes the window out of the waiting ones; once none waits, a later request queries again.
     */
    synchronized void release(MarketDataListener window) {
        m_waiting.remove(window);
        if (m_waiting.isEmpty()) {
            m_queried = false;
        }
    }

    /**
     * The waiting windows, taken out of the waiting ones.
     */
    synchronized List<MarketDataListener> takeWaiting() {
        List<MarketDataListener> waiting = new ArrayList<MarketDataListener>(m_waiting);
        m_waiting.clear();
        m_queried = false;
        return waiting;
    }
}
