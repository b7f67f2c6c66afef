/*
 * Lists the purposes indicative data serves: decoration, market data and historical data.
 */
package cybezo;

public enum IndicativeDataContractMgr$IndicativeDataPurpose {
    DECORATION,
    MARKET_DATA,
    HISTORICAL_DATA;
}
