/*
 * On each cash balance change, reads the current balance from the secondary session's cash model
 * and reports its amount as the value of the owning request's account.
 */
package feature.partitions;

import trader.cm.BalanceListener;
import trader.cm.CashBalance;

class CashBalanceListener implements BalanceListener {

    final NlvRequest owner;

    CashBalanceListener(NlvRequest req) {
        owner = req;
    }

    @Override
    public void onChange() {
        final CashBalance currBalance = AccountValueCache.secondarySession().cashModel().getCashBalance();
        // The balance is read fresh at each change, not taken from the event.
        owner.owner.onValue(NlvRequest.specOf(owner), Double.valueOf(currBalance.getAmount()));
    }

}
