package feature.performance;

import jclient.MarketDataContract;

/**
 * An investment in a contract: the quantity held, its value and the value it is measured against.
 */
public class PerformanceUnit extends PerformanceEntry {
    private final MarketDataContract m_contract;
    private final double m_quantity;
    private final double m_value;
    private final double m_limit;

    public PerformanceUnit(MarketDataContract contract, double quantity, double value, double limit) {
        m_contract = contract;
        m_quantity = quantity;
        m_value = value;
        m_limit = limit;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    @Override
    public String getName() {
        return m_contract.getSymbol();
    }

    @Override
    public double getQuantity() {
        return m_quantity;
    }

    @Override
    public double getValue() {
        return m_value;
    }

    @Override
    public double getLimit() {
        return m_limit;
    }
}
