package feature.benchmarker.control;

import feature.partitions.Partition;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.Filter;

import trader.cm.PortfolioState;

/**
 * Looks for the shown account among the partitions of a tree. Once it is found with the portfolio
 * loaded, the tree is current and the result is set to false; it collects nothing.
 */
class PartitionVisitor implements Filter<Partition> {
    final BenchmarkerControlView view;
    final AccountSpec account;
    final PortfolioState state;
    final AtomicBoolean result;

    PartitionVisitor(BenchmarkerControlView view, AccountSpec account, PortfolioState state, AtomicBoolean result) {
        this.view = view;
        this.account = account;
        this.state = state;
        this.result = result;
    }

    @Override
    public boolean accept(Partition partition) {
        if (state == PortfolioState.READY && partition.isSameAccount(account)) {
            result.set(false);
        }
        return false;
    }
}
