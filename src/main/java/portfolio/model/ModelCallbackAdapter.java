/*
 * Each ModelUpdate is passed unchanged to the delegate; execute relies on the delegate alone, not
 * on the requester owner.
 */
package portfolio.model;

import jalrotor.models.Callback;

import jfix.ModelUpdate;

/**
 * Forwards the response to the delegate callback.
 */
class ModelCallbackAdapter implements Callback<ModelUpdate> {

  final Callback delegate;
  final AccountSpecRequester     owner;

  ModelCallbackAdapter(AccountSpecRequester owner, Callback delegate) {
    super();
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public void execute(ModelUpdate response) {
    delegate.execute(response);
  }

}
