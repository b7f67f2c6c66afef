/*
 * Callback that passes each account data result, with the listener given at construction, to
 * ModelManager.handleBootstrapData for its owning manager.
 */
package portfolio.model;

import jalrotor.models.Callback;

class BootstrapForwarder implements Callback<AccountData>
{
  final Callback listener;
  final ModelManager owner;
  
  BootstrapForwarder(ModelManager owner, Callback listener)
  {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void execute(AccountData data)
  {
    ModelManager.handleBootstrapData(this.owner, data, this.listener);
  }
}
