package feature.performance.portfolio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Selects the text of the panel's contract editor when it gets the focus, so typing replaces it.
 */
final class EditorFocusListener extends FocusAdapter {
    final PerformancePortfolioPanel panel;
    final JTextField field;

    EditorFocusListener(PerformancePortfolioPanel panel, JTextField field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.field.selectAll();
    }
}
