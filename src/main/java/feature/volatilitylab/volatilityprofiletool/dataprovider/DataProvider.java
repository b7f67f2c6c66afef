package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.SeriesChartData;

import java.awt.Color;
import java.util.Map;

import jclient.MarketDataContract;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The data of the volatility profile chart: it follows the contracts and curves that the tool
 * shows, and builds the chart from what it has received.
 */
public interface DataProvider extends DerivativeManagerHolder {

    /**
     * Follows the contract, its option chain and the selected contracts with their colors.
     */
    void update(boolean first, boolean second, MarketDataContract contract, String optionChain, Map<MarketDataContract, Color> selectedContractMap);

    /** Stops following everything. */
    void onDeactivate();

    /** The curves by day. */
    SeriesChartData<String, Integer, Double> buildChartData();
}
