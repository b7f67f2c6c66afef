package feature.performance;

import com.ib.jolt.ref.time.Expiry;

import feature.event.SourcedEvent;

import java.awt.Component;

import jclient.MarketDataContract;

/**
 * Tells that the user selected a contract in a performance view, with the range of expiries that
 * the selection covers.
 */
public class PerformanceSelectionEvent extends SourcedEvent {
    private final MarketDataContract m_selection;
    private final Expiry m_rangeStart;
    private final Expiry m_rangeEnd;

    public PerformanceSelectionEvent(Component source, MarketDataContract selection, Expiry rangeStart, Expiry rangeEnd) {
        super(source);
        m_selection = selection;
        m_rangeStart = rangeStart;
        m_rangeEnd = rangeEnd;
    }

    public MarketDataContract getSelection() {
        return m_selection;
    }

    /** The first expiry of the selected range; null when the selection has none. */
    public Expiry getRangeStart() {
        return m_rangeStart;
    }

    /** The last expiry of the selected range; null when the selection has none. */
    public Expiry getRangeEnd() {
        return m_rangeEnd;
    }
}
