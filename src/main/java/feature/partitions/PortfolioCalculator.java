/*
 * Portfolio calculations for contracts: results by id or by quantity, market value, P&L, cost,
 * quotes and quote-adjusted values. Most of them take a ComboPositionAggregation, and
 * resolveContract maps a conid and a contract to a contract.
 */
package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jclient.MarketDataContract;

import talrenex.calc.CalcResult;

import jfix.QuoteKey;

public interface PortfolioCalculator {

    CalcResult calcById(int id);

    CalcResult calcQuantityAt(int id, double qty, boolean includePnl, ComboPositionAggregation agg);

    /**
     * calcValueAt, calcMarketValue and calcQuoteValue return plain doubles, while the other
     * calculations return a CalcResult.
     */
    double calcValueAt(MarketDataContract contract, int id, double quantity, ComboPositionAggregation aggregation);

    double calcMarketValue(MarketDataContract contract, ComboPositionAggregation aggregation);

    CalcResult calcPnl(MarketDataContract contract, ComboPositionAggregation aggregation);

    CalcResult calcCost(MarketDataContract contract, ComboPositionAggregation aggregation);


    MarketDataContract resolveContract(int conId, MarketDataContract bestContract);

    CalcResult calcQuote(MarketDataContract contract, QuoteKey ccPair);

    CalcResult calcQuoteAdjusted(MarketDataContract contract, QuoteKey ccPair, double qty,
                        boolean includePnl, ComboPositionAggregation agg);

   double calcQuoteValue(MarketDataContract contract, QuoteKey ccPair,
                                double qty, ComboPositionAggregation agg);

}
