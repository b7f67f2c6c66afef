/*
 * Runnable that, when run, calls the listener's apply with the owner's current accounts, taken
 * from AccountHolder.getAccounts, and an empty set as the second argument.
 */
package jfix;

import java.util.Collections;

import jalrotor.models.AccountSetListener;

/**
* @see AccountHolder
*/
class AccountUpdateTask implements Runnable {
  final AccountSetListener accountModel;
  final AccountHolder owner;


  AccountUpdateTask(AccountHolder owner, AccountSetListener accountModel) {
    this.owner = owner;
    this.accountModel = accountModel;
  }

  @Override
  public void run() {
    this.accountModel.apply(AccountHolder.getAccounts(owner), Collections.emptySet());
  }
}
