package feature.spreadanalyzer;

import jclient.Contract2;

/**
 * Told when a contract joins the spread hierarchy of an analysis, or changes in it.
 */
public interface SpreadListener {
    void contractAdded(Contract2 contract);

    void contractUpdated(Contract2 contract);
}
