package feature.probabilitylab.model;

/**
 * Receives the answer of the density service to a strategy query.
 */
public interface StrategyListener {

    void onResult(StrategyResult result);
}
