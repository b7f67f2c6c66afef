/*
 * Passes each AccountUpdate unchanged to the wrapped callback; the stored BootstrapRequester is
 * not read by execute.
 */
package portfolio.model;

import jalrotor.models.Callback;

class ForwardingCallback implements Callback<jfix.AccountUpdate> {
    final Callback delegate;
    final BootstrapRequester mar;

    ForwardingCallback(BootstrapRequester mar, Callback accountRequestCallback) {
        this.mar = mar;
        this.delegate = accountRequestCallback;
    }

    @Override
    public void execute(jfix.AccountUpdate event) {
        delegate.execute(event);
    }
}
