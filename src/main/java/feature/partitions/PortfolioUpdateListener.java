/*
 * Passes portfolio updates on to the subscription's owner, but only for the subscription's own
 * account and only while its pending flag is false.
 */
package feature.partitions;

import jalrotor.PortfolioListener;
import jalrotor.PortfolioType;

import jfix.AccountUpdate;

import jutils.ErrorLog;

class PortfolioUpdateListener implements PortfolioListener {

    final PartitionSubscription host;

    PortfolioUpdateListener(PartitionSubscription host) {
        this.host = host;
    }

    @Override
    public void onUpdate(AccountUpdate positionData, PortfolioType updateType) {
        // Updates for other accounts, and any update that arrives while pending is set, are
        // dropped; the update type is not read.
        if (!PartitionSubscription.pendingOf(host).get() && ErrorLog.equal((Object) positionData.getAccountSpec(), (Object) PartitionSubscription.specOf(host))) {
            host.owner.accountUpdated(PartitionSubscription.specOf(host), positionData);
        }
    }
}
