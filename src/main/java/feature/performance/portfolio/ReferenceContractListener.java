package feature.performance.portfolio;

import jclient.MarketDataContract;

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
    public void onSymbolsLoaded(MarketDataContract[] contracts) {
        PerformancePortfolioPanel.applySelectionOf(this.panel, contracts);
    }
}
