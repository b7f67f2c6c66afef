package jclient;

import java.awt.Component;

import javax.swing.JLabel;

import talrenex.calc.CalcStatus;

/**
 * A row that shows a profit and loss.
 */
public interface PnlRow {
    /**
     * @param inBaseCurrency true for the value in the base currency
     * @param status receives the errors and warnings of the computation; may be null
     */
    double computePnl(boolean inBaseCurrency, CalcStatus status);

    void applyStyle(Component component, boolean inBaseCurrency);

    /**
     * Marks a P&amp;L cell whose computation failed: italic text, and for an error, with showError,
     * the disabled text color; a warning is marked only with showWarning.
     */
    static void applyStatus(JLabel label, CalcStatus status, boolean showWarning, boolean showError) {
        boolean error = status.hasError() && showError;
        boolean warning = !status.hasError() && status.hasWarning() && showWarning;
        if (error || warning) {
            label.setFont(label.getFont().deriveFont(java.awt.Font.ITALIC));
        }
        if (error) {
            label.setForeground(javax.swing.UIManager.getColor("Label.disabledForeground"));
        }
    }
}
