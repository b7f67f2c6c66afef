/*
 * Reports a finished action to the executor's owner through actionCompleted, passing the executor
 * and the action whatever the Boolean result.
 */
package portfolio.model;

import jalrotor.models.Callback;

class ActionCallback implements Callback<Boolean> {

  final InvestmentInstance.ActionType  action;
  final ModelInvestmentExecutor owner;

  ActionCallback(ModelInvestmentExecutor owner, InvestmentInstance.ActionType action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void execute(Boolean success) {
    owner.owner.actionCompleted(owner, action);
  }

}
