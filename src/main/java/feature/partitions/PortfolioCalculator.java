package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jclient.Contract2;

import talrenex.calc.CalcResult;

import jfix.QuoteKey;

/**
 * Computes quantities, values, PnL and cost for contracts under a combo aggregation; quote
 * variants select a quote by QuoteKey.
 */
public interface PortfolioCalculator {

    CalcResult calcById(int id);

    CalcResult calcQuantityAt(int id, double qty, boolean includePnl, ComboPositionAggregation agg);

    double calcValueAt(Contract2 contract, int id, double quantity, ComboPositionAggregation aggregation);

    double calcMarketValue(Contract2 contract, ComboPositionAggregation aggregation);

    CalcResult calcPnl(Contract2 contract, ComboPositionAggregation aggregation);

    CalcResult calcCost(Contract2 contract, ComboPositionAggregation aggregation);


    /**
     * Resolves a contract id, starting from the given best-known contract.
     */
    Contract2 resolveContract(int conId, Contract2 bestContract);

    CalcResult calcQuote(Contract2 contract, QuoteKey ccPair);

    CalcResult calcQuoteAdjusted(Contract2 contract, QuoteKey ccPair, double qty,
                        boolean includePnl, ComboPositionAggregation agg);

   double calcQuoteValue(Contract2 contract, QuoteKey ccPair,
                                double qty, ComboPositionAggregation agg);

}
