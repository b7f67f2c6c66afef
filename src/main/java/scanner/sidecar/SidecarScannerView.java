package scanner.sidecar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jcolumn.Column;
import jcolumn.Layout;

import scanner.ScannerView;

/**
 * The scanner view of a sidecar scanner panel: besides the rows of the results it keeps the
 * column that is selected in the side panel and the columns that the side panel lists.
 */
public class SidecarScannerView extends ScannerView {
    private final SidecarScannerPanel m_panel;

    private Column m_selectedColumn;

    private List<Column> m_columnList = Collections.emptyList();

    public SidecarScannerView(Layout layout, SidecarScannerPanel panel) {
        super(layout);
        m_panel = panel;
    }

    public SidecarScannerPanel getPanel() {
        return m_panel;
    }

    public Column getSelectedColumn() {
        return m_selectedColumn;
    }

    public void setSelectedColumn(Column column) {
        m_selectedColumn = column;
        fireTableDataChanged();
    }

    public List<Column> getColumnList() {
        return m_columnList;
    }

    /** A null list is kept as an empty one. */
    public void setColumnList(List<Column> columns) {
        m_columnList = columns == null ? Collections.<Column>emptyList() : new ArrayList<Column>(columns);
        fireTableDataChanged();
    }
}
