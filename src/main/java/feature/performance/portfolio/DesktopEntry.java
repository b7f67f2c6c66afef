package feature.performance.portfolio;

import elrelin.MessageReporter;

import jutils.ErrorLog;

/**
 * Reports the panel's problems in the log and in the tooltip of its contract editor.
 */
final class DesktopEntry implements MessageReporter {
    final PerformancePortfolioPanel panel;

    DesktopEntry(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void report(String message) {
        ErrorLog.warn(message);
        PerformancePortfolioPanel.getContractEditor(this.panel).setToolTipText(message);
    }
}
