package jclient;

import jclient.record.ContractRecord;
import jclient.record.DataRecord;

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
}
