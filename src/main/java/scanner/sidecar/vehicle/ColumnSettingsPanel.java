package scanner.sidecar.vehicle;

import javax.swing.JPanel;

import jcolumn.Columns;

/**
 * The columns of a template as the sidecar edits them: the template, and the columns that can be
 * added to it.
 */
class ColumnSettingsPanel extends JPanel {
    private final SidecarScannerTemplate m_template;

    private final Columns m_availableColumns;

    ColumnSettingsPanel(SidecarScannerTemplate template, Columns availableColumns) {
        m_template = template;
        m_availableColumns = availableColumns;
        setOpaque(false);
    }

    SidecarScannerTemplate getTemplate() {
        return m_template;
    }

    Columns getAvailableColumns() {
        return m_availableColumns;
    }
}
