package jclient.record;

import jclient.Contract2;
import jclient.PriceSnapshot;

/** A contract as an entry of a quote list, with the snapshots of its market data. */
public class ContractRecord {
    private final Contract2 m_contract;

    public ContractRecord(Contract2 contract) {
        m_contract = contract;
    }

    /** True for null and for a record without a contract. */
    public static boolean isNull(ContractRecord r) {
        return r == null || Contract2.isEmpty(r.m_contract);
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public PriceSnapshot snapshot(KeepAlivePreference preference) {
        return m_contract.getMarketData().getSnapshot(preference);
    }
}
