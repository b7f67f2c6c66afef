package feature.performance.portfolio;

import javax.swing.SwingUtilities;

/**
 * Waits for the contracts of the panel's portfolio: once they are loaded, the editor lists them.
 */
final class PortfolioLoadListener implements PerformanceListener {
    final PerformancePortfolioPanel panel;

    PortfolioLoadListener(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPerformanceEvent(PerformanceEventData eventData) {
        if (eventData.getType() == PortfolioPerformanceEvent.Type.REFERENCE_CONTRACT_INIT) {
            SwingUtilities.invokeLater(new ContractListTask(this.panel));
        }
    }
}
