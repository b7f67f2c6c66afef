package portfolio.model;

import jalrotor.models.Callback;

/**
 * Sends the positions of currency sources to the ideal models they fund: each source sent starts
 * the bootstrap of its ideal model, and the callback hears how it ended.
 */
public class CurrencyRequestSender {

    public void send(CurrencySource source, Callback<IdealModelsManager.BootstrapResult> callback) {
        new ModelBootstrapper(source, callback).start();
    }
}
