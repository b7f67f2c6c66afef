package feature.futtermstruct.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies a choice between the rainbow and the gradient scheme.
 */
final class SchemeSelectionListener implements ActionListener {
    private final ColorSchemePanel panel;

    SchemeSelectionListener(ColorSchemePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ColorSchemePanel.refreshScheme(panel);
    }
}
