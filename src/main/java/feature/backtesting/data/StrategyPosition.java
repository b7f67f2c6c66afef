package feature.backtesting.data;

import jclient.MarketDataContract;

/**
 * An investment that a strategy chooses: the contract, its price, the share of the strategy that
 * it takes and the secondary value the strategy ranked it by. A short position has a negative
 * share.
 */
public class StrategyPosition {
    private final MarketDataContract m_contract;
    private final double m_price;
    private final double m_weight;
    private final double m_secondary;

    public StrategyPosition(MarketDataContract contract, double price, double weight, double secondary) {
        m_contract = contract;
        m_price = price;
        m_weight = weight;
        m_secondary = secondary;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public MarketDataContract contract() {
        return m_contract;
    }

    public double getPrice() {
        return m_price;
    }

    /**
     * The share of the strategy that the position takes, in percent.
     */
    public double getAllocationPercent() {
        return m_weight;
    }

    public double getWeight() {
        return m_weight;
    }

    /**
     * The side and size of the position: its share of the strategy.
     */
    public double quantity() {
        return m_weight;
    }

    public double getSecondary() {
        return m_secondary;
    }

    /**
     * The text the strategy shows for the position: its contract.
     */
    public String description() {
        return m_contract == null ? null : m_contract.getSymbol();
    }
}
