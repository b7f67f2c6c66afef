package jclient;

import java.util.EventObject;

/**
 * The market data record of a contract changed; the event carries the update.
 */
public class RecordEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final transient MarketUpdate m_update;

    public RecordEvent(MarketUpdate update) {
        super(update.getContract());
        m_update = update;
    }

    public MarketDataContract getContract() {
        return m_update.getContract();
    }
}
