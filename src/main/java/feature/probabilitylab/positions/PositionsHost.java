package feature.probabilitylab.positions;

import com.ib.chart.spreadanalyzer.SpreadContext;

import feature.performance.portfolio.ExpiryDayRatios;

import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * The positions that an analysis takes into account: those of an account's portfolio, or a
 * selection of them.
 */
public interface PositionsHost {

    /** Whether the positions come from a portfolio, so that unrealized P&L can be shown. */
    boolean hasPortfolio();

    /** Whether the positions are loaded; before that the analysis resolves the account itself. */
    boolean isLoaded();

    /** The account selected for the analysis. */
    MarketDataContract getSelectedAccount();

    /** The account that holds the positions. */
    MarketDataContract getAccount();

    /** The positions of the analysis of the context. */
    List getPositions(SpreadContext context);

    /** Adds the contracts of the positions in the combo, or under the underlying, to the map by conid. */
    void addContracts(MarketDataContract combo, MarketDataContract underlying, Map<Long, MarketDataContract> contracts, int position);

    /** The sign of the position in the combo: 1 when long, -1 when short. */
    int getSign(MarketDataContract combo, int position);

    /** The ratios of the days to the expiries of the positions. */
    ExpiryDayRatios getExpiryDayRatios();

    /** The positions held in the underlying for the leg at legIndex; null when there are none. */
    PositionData snapshotFor(MarketDataContract underlying, int legIndex);

    /** How the position in the combo is split over its legs; null when it is not split. */
    PositionAllocation getAllocation(MarketDataContract combo, int position);
}
