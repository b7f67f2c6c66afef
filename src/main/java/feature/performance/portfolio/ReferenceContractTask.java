package feature.performance.portfolio;

import jclient.Contract;

/**
 * Hands the contract chosen in the panel to its portfolio as the reference, on the UI thread.
 */
final class ReferenceContractTask implements Runnable {
    final PerformancePortfolioPanel panel;
    final Contract contract;

    ReferenceContractTask(PerformancePortfolioPanel panel, Contract contract) {
        this.panel = panel;
        this.contract = contract;
    }

    @Override
    public void run() {
        PerformancePortfolioPanel.getTabHost(this.panel).setReferenceContract(this.contract);
    }
}
