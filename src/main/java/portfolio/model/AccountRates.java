package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import portfolio.PortfolioPosition;
import portfolio.Position;

/**
 * The mark price of one contract of a positions transfer, taken from the market values of the
 * accounts' positions in it.
 */
class AccountRates {
    final PositionsTransferWizard wizard;
    private final MarketDataContract m_contract;
    private final List<Position> m_positions = new ArrayList<Position>();
    private double m_price = Double.MAX_VALUE;
    private boolean m_selected;

    AccountRates(PositionsTransferWizard wizard, MarketDataContract contract) {
        this.wizard = wizard;
        m_contract = contract;
    }

    void addPosition(Position position) {
        m_positions.add(position);
    }

    /**
     * Works out the price, the value of the positions over their quantity, and tells the listener.
     * Positions without a known value do not count; Double.MAX_VALUE stays when none has one.
     */
    void requestPrices(MarkPriceLoadListener listener) {
        double value = 0;
        double units = 0;
        int multiplier = Math.max(1, m_contract.getMultiplier());
        for (Position position : m_positions) {
            if (position instanceof PortfolioPosition) {
                double marketValue = ((PortfolioPosition) position).getMarketValue();
                if (marketValue != Double.MAX_VALUE && !Double.isNaN(marketValue)) {
                    value += marketValue;
                    units += (double) position.getQuantity() * multiplier;
                }
            }
        }
        m_price = units == 0 ? Double.MAX_VALUE : value / units;
        listener.onPrice(this);
    }

    MarketDataContract getContract() {
        return m_contract;
    }

    /** True while the contract is chosen in the transfer's list. */
    boolean isSelected() {
        return m_selected;
    }

    static void setSelected(AccountRates rates, boolean selected) {
        rates.m_selected = selected;
    }

    static double accessPrice(AccountRates rates) {
        return rates == null ? Double.MAX_VALUE : rates.m_price;
    }
}
