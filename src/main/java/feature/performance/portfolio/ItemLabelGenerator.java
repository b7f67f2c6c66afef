package feature.performance.portfolio;

import jclient.Contract2;

import trader.common.data.ContractsListener;

/**
 * Takes the resolved saved reference contract as the panel's selection.
 */
final class ItemLabelGenerator implements ContractsListener {
    final PerformancePortfolioPanel panel;

    ItemLabelGenerator(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSymbolsLoaded(Contract2[] contracts) {
        PerformancePortfolioPanel.applySelectionOf(this.panel, contracts);
    }
}
