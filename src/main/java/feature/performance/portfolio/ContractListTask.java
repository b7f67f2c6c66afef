package feature.performance.portfolio;

/**
 * Lists the contracts of the panel's portfolio in its editor, on the UI thread.
 */
final class ContractListTask implements Runnable {
    final PerformancePortfolioPanel panel;

    ContractListTask(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        PerformancePortfolioPanel.reloadContractsOf(this.panel, PerformancePortfolioPanel.getTabHost(this.panel));
    }
}
