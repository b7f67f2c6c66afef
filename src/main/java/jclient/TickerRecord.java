package jclient;

import jclient.record.ContractRecord;
import jclient.record.DataRecord;
import jclient.record.KeepAlivePreference;

/**
 * The data record of a ticker: the contract entry whose market data it carries.
 */
public class TickerRecord implements DataRecord {
    private final ContractRecord m_contractRecord;

    public TickerRecord(ContractRecord contractRecord) {
        m_contractRecord = contractRecord;
    }

    public ContractRecord contractRecord() {
        return m_contractRecord;
    }

    /** True while the ticker receives the market data of the preference, live or delayed. */
    public boolean isAllowed(KeepAlivePreference preference) {
        PriceSnapshot snapshot = m_contractRecord.snapshot(preference);
        return snapshot != null && (snapshot.isLive() || snapshot.isDelayed());
    }
}
