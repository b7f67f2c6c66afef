/*
 * Receives the balances loaded for one account spec, stores the first one in the "BASE" currency
 * in the owning aggregator's balance map under that spec, and asks the aggregator to recompute; a
 * load failure goes to the aggregator's error reporting instead.
 */
package feature.partitions;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;

import java.util.Iterator;

import jfix.BalanceList;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

class AccountLoadCallback implements ResultCallback<BalanceList> {
   final AccountSpec spec;
   final AccountBalanceAggregator owner;

   AccountLoadCallback(AccountBalanceAggregator owner, AccountSpec target) {
      this.owner = owner;
      this.spec = target;
   }

   @Override
   public void onResult(BalanceList value) {
      boolean e = Partition.guard;
      boolean updated = false;
      Iterator<?> iter = value.iterator();
      boolean found;

      // Stores the first base-currency balance for the account.
      while(true) {
         if (iter.hasNext()) {
            AccountBalance account = (AccountBalance)iter.next();
            found = ErrorLog.isEqual("BASE", account.getCurrency());
            if (e) {
               break;
            }

            if (!found) {
               continue;
            }

            // After this store the loop leaves through its final break, so balances USD 10, BASE
            // 25, BASE 30 store 25 and never read 30.
            AccountBalanceAggregator.getBalances(this.owner).put(this.spec, account.getAmount());
            updated = true;
         }

         found = updated;
         break;
      }

      // An empty list, or one with no BASE balance, leaves this false and no recompute runs.
      if (found) {
         AccountBalanceAggregator.triggerCompute(this.owner);
      }

   }

   @Override
   public void onError(Throwable error) {
      AccountBalanceAggregator.triggerReportError(this.owner, error);
   }
}
