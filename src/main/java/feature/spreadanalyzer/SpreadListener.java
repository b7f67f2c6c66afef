package feature.spreadanalyzer;

import jclient.MarketDataContract;

/**
 * Told when a contract joins the spread hierarchy of an analysis, or changes in it.
 */
public interface SpreadListener {
    void contractAdded(MarketDataContract contract);

    void contractUpdated(MarketDataContract contract);
}
