package feature.activitymonitor.ui;

import java.util.Objects;

import jclient.Contract;

/**
 * The value of the positions on one underlying that a weighted summary adds up. Entries of the
 * same underlying are equal, so that the summary keeps one total for each underlying.
 */
public final class WeightedEntry {

    private final Contract m_contract;
    private final double m_value;

    private WeightedEntry(Contract contract, double value) {
        m_contract = contract;
        m_value = value;
    }

    public static WeightedEntry of(Contract contract, double value) {
        return new WeightedEntry(contract, value);
    }

    public Contract getContract() {
        return m_contract;
    }

    public double getValue() {
        return m_value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WeightedEntry && Objects.equals(m_contract, ((WeightedEntry) obj).m_contract);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(m_contract);
    }
}
