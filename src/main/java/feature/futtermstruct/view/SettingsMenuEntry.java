package feature.futtermstruct.view;

import feature.futtermstruct.FutTermFeature;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import trader.common.tag.TimeTagLabels;

/**
 * The settings button of the window: it opens the color scheme settings.
 */
final class SettingsMenuEntry extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private final transient FutTermFeature feature;

    SettingsMenuEntry(FutTermFeature feature) {
        super(TimeTagLabels.SETTINGS.text());
        this.feature = feature;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ColorSchemePanel panel = new ColorSchemePanel(feature);
        int choice = JOptionPane.showConfirmDialog(null, panel, TimeTagLabels.SETTINGS.text(), JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE);
        if (choice == JOptionPane.OK_OPTION) {
            panel.onOK();
        } else {
            panel.onCancel();
        }
    }
}
