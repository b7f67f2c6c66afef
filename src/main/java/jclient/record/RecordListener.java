package jclient.record;

import jclient.MarketUpdate;

/** Receives the changes of the market data records it listens to. */
public interface RecordListener {
    void onChange(MarketUpdate update);
}
