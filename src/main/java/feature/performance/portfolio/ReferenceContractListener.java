package feature.performance.portfolio;

import jclient.Contract2;

import trader.common.data.ContractsListener;

/**
 * Takes the resolved saved reference contract as the panel's selection.
 */
final class ReferenceContractListener implements ContractsListener {
    final PerformancePortfolioPanel panel;

    ReferenceContractListener(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSymbolsLoaded(Contract2[] contracts) {
        PerformancePortfolioPanel.applySelectionOf(this.panel, contracts);
    }
}
