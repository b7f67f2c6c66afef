package feature.probabilitylab.positions;

import com.ib.chart.spreadanalyzer.SpreadContext;

import feature.performance.portfolio.ExpiryDayRatios;

import java.util.List;
import java.util.Map;

import jclient.Contract2;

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
    Contract2 getSelectedAccount();

    /** The account that holds the positions. */
    Contract2 getAccount();

    /** The positions of the analysis of the context. */
    List getPositions(SpreadContext context);

    /** Adds the contracts of the positions in the combo, or under the underlying, to the map by conid. */
    void addContracts(Contract2 combo, Contract2 underlying, Map<Long, Contract2> contracts, int position);

    /** The sign of the position in the combo: 1 when long, -1 when short. */
    int getSign(Contract2 combo, int position);

    /** The ratios of the days to the expiries of the positions. */
    ExpiryDayRatios getExpiryDayRatios();

    /** The positions held in the underlying for the leg at legIndex; null when there are none. */
    PositionData snapshotFor(Contract2 underlying, int legIndex);

    /** How the position in the combo is split over its legs; null when it is not split. */
    PositionAllocation getAllocation(Contract2 combo, int position);
}
