package feature.probabilitylab.model;

import jfix.FixMessage;

import jutils.MessageListener;

/**
 * Receives the answer of the density service to a strategy query, read into a StrategyResult.
 */
public interface StrategyListener extends MessageListener<FixMessage> {

    void onResult(StrategyResult result);

    @Override
    default void onMessage(FixMessage answer) {
        onResult(StrategyResult.fromAnswer(answer));
    }
}
