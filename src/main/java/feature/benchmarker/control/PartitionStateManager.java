package feature.benchmarker.control;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTree;

import jalrotor.def.AccountSpec;

import jutils.ValueCallback;

/**
 * The portfolio that the control view shows and which portfolios it may offer. It asks for the
 * partitions of the portfolio when it starts and when they are loaded again.
 */
class PartitionStateManager {
    final BenchmarkerControlView view;
    private final boolean hasPortfolio;
    private final boolean canUsePortfolio;
    private AccountSpec account;

    PartitionStateManager(BenchmarkerControlView view, AccountSpec account, boolean hasPortfolio, boolean canUsePortfolio) {
        this.view = view;
        this.account = account;
        this.hasPortfolio = hasPortfolio;
        this.canUsePortfolio = canUsePortfolio;
        BenchmarkerControlView.requestPortfolio(view, account);
    }

    AccountSpec getAccount() {
        return account;
    }

    /** Groups and models are offered only in a session that has portfolios. */
    boolean hasPortfolio() {
        return hasPortfolio;
    }

    /** "All accounts" is offered only when the account count is within the limit. */
    boolean canUsePortfolio() {
        return canUsePortfolio;
    }

    /**
     * Shows the account from now on and asks for its partitions; the callback gets them.
     */
    void load(AccountSpec account, ValueCallback<PartitionTree> callback) {
        this.account = account;
        PartitionContext.getInstance().loadTree(new Partition(account), callback);
    }
}
