package feature.backtesting.data;

import feature.performance.PerformanceUnit;

import jclient.MarketDataContract;

/**
 * A position of a partition as a unit of its breakdown: its units, the price of one unit and its
 * value in the partition's currency.
 */
public class PositionUnit extends PerformanceUnit {
    final PartitionUnitsUpdater owner;
    private final double m_price;

    PositionUnit(PartitionUnitsUpdater owner, MarketDataContract contract, double units, double price, double value, double limit) {
        super(contract, units, value, limit);
        this.owner = owner;
        m_price = price;
    }

    public double getPrice() {
        return m_price;
    }
}
