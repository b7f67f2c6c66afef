package jclient;

import jclient.order.CalculationIntent;

/**
 * The sizes that orders for a contract may have: multiples of the size increment, at least one
 * increment; the default order is one lot.
 */
public class OrderSizeRules {
    private final MarketDataContract m_contract;

    OrderSizeRules(MarketDataContract contract) {
        m_contract = contract;
    }

    /** The step between order sizes. */
    public int getIncrement() {
        return Math.max(1, m_contract.getSizeIncrement());
    }

    public boolean isBuySizeValid(double size, CalculationIntent intent, char tif) {
        return isValid(size);
    }

    /** A sell needs a position to sell unless the contract may be sold short. */
    public boolean isSellSizeValid(double size, CalculationIntent intent, char tif) {
        return isValid(size) && (!m_contract.isNotShortable() || size <= m_contract.getPosition());
    }

    /** The size of a new order: one lot. */
    public double getDefaultQuantity(CalculationIntent intent) {
        return Math.max(getIncrement(), m_contract.getLotSize());
    }

    /**
     * The size of a new order, in lots when quantity units are used.
     */
    public double getQuantity(CalculationIntent intent, boolean inQuantityUnits) {
        double quantity = getDefaultQuantity(intent);
        return inQuantityUnits ? quantity / Math.max(1, m_contract.getLotSize()) : quantity;
    }

    private boolean isValid(double size) {
        if (size <= 0 || Double.isNaN(size) || size == Double.MAX_VALUE) {
            return false;
        }
        double steps = size / getIncrement();
        return m_contract.getTradingRules().allowsFractionalSize() || Math.abs(steps - Math.rint(steps)) < 1e-9;
    }
}
