package jclient.record;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;

/** A contract as an entry of a quote list, with the snapshots of its market data. */
public class ContractRecord {
    private final MarketDataContract m_contract;

    public ContractRecord(MarketDataContract contract) {
        m_contract = contract;
    }

    /** True for null and for a record without a contract. */
    public static boolean isNull(ContractRecord r) {
        return r == null || MarketDataContract.isEmpty(r.m_contract);
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public PriceSnapshot snapshot(KeepAlivePreference preference) {
        return m_contract.getMarketData().getSnapshot(preference);
    }
}
