package feature.performance.portfolio;

import elrelin.MessageReporter;

import jutils.ErrorLog;

/**
 * Reports the panel's problems in the log and in the tooltip of its contract editor.
 */
final class PanelMessageReporter implements MessageReporter {
    final PerformancePortfolioPanel panel;

    PanelMessageReporter(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void report(String message) {
        ErrorLog.warn(message);
        PerformancePortfolioPanel.getContractEditor(this.panel).setToolTipText(message);
    }
}
