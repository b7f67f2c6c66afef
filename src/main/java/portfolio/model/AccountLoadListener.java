package portfolio.model;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Hears the data of the accounts that a positions transfer reads. Each account counts down once;
 * the last one wakes the wizard that waits for them.
 */
class AccountLoadListener implements ResultCallback<PositionCalculator> {
    final PositionsTransferWizard wizard;
    final AtomicInteger count;
    final SynchronousQueue<AccountData> queue;

    AccountLoadListener(PositionsTransferWizard wizard, AtomicInteger count, SynchronousQueue<AccountData> queue) {
        this.wizard = wizard;
        this.count = count;
        this.queue = queue;
    }

    @Override
    public void onResult(PositionCalculator calculator) {
        String accountId = calculator.getAccount().getAccountId();
        if (!PositionsTransferWizard.getCloseHelper(wizard).markLoaded(accountId, this)) {
            return;
        }
        AccountData data = new AccountData(calculator, PositionsTransferWizard.appContext().getAccountModel().getBalances(accountId));
        PositionsTransferWizard.handleAccountDataOf(wizard, data);
        if (count.decrementAndGet() == 0) {
            queue.offer(data);
        }
    }
}
