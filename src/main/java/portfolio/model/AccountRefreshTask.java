/*
 * Wraps a ChartController refresh of one account in a Runnable, so the refresh runs on whatever
 * thread executes the task.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

class AccountRefreshTask implements Runnable {

  final AccountSpec account;
  final ChartController    owner;

  AccountRefreshTask(ChartController owner, AccountSpec account) {
    super();
    this.owner = owner;
    this.account = account;
  }

  @Override
  public void run() {
    ChartController.refresh(owner, account);
  }

}
