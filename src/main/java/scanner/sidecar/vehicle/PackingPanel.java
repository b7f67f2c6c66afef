package scanner.sidecar.vehicle;

import feature.font.FontType;

import javax.swing.JDialog;

/**
 * The option fields of a dialog: the dialog fits itself to the fields that are shown.
 */
class PackingPanel extends FilterFieldsPanel {
    private final JDialog m_dialog;

    PackingPanel(JDialog dialog, FontType fontType) {
        super(fontType);
        m_dialog = dialog;
    }

    static JDialog getDialog(PackingPanel panel) {
        return panel.m_dialog;
    }
}
