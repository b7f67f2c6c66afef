package feature.probabilitylab.positions;

import jclient.MarketDataContract;

import portfolio.PortfolioRecord;

/**
 * A row of a lab's positions view: one position of the portfolio, which the user can select to
 * take it into the lab.
 */
public interface PositionRow {

    boolean isSelected();

    MarketDataContract getContract();

    /** The portfolio record that the row shows. */
    PortfolioRecord getPosition();

    /** The quantity held, as a decimal number. */
    Object getQuantity();
}
