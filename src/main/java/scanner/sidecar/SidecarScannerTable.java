package scanner.sidecar;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.PageModel;

import veldaren.plaf.ThemeColors;

import scanner.ScannerTable;

/**
 * The table of a sidecar scanner panel. It sizes the contract column to its text and remembers
 * the cell that was last edited, so that the editor can be put back after the window is rebuilt.
 */
public class SidecarScannerTable extends ScannerTable {
    private static final long serialVersionUID = 1L;

    private static final int CONTRACT_COLUMN = 0;

    private final SidecarScannerPanel m_panel;

    private int m_editRow = -1;

    private int m_editColumn = -1;

    public SidecarScannerTable(PageModel model, SidecarScannerPanel panel) {
        super(model);
        m_panel = panel;
        // The panel gives the table the dark background of the sidecar; the text takes the
        // theme's colours for it.
        setForeground(ThemeColors.getColor("MosaicUIColors.foreground"));
        setGridColor(ThemeColors.getColor("MosaicUIColors.gridColor"));
        if (getTableHeader() != null) {
            getTableHeader().setForeground(ThemeColors.getColor("MosaicUIColors.tableHeaderForeground"));
        }
    }

    public SidecarScannerPanel getPanel() {
        return m_panel;
    }

    /** Makes the contract column as wide as its widest cell or its header. */
    public void adjustContractColumnWidth() {
        if (getColumnCount() <= CONTRACT_COLUMN) {
            return;
        }
        TableColumn column = getColumnModel().getColumn(CONTRACT_COLUMN);
        int width = 0;
        TableCellRenderer headerRenderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
                : getTableHeader() == null ? null : getTableHeader().getDefaultRenderer();
        if (headerRenderer != null) {
            Component header = headerRenderer.getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1,
                    CONTRACT_COLUMN);
            width = header.getPreferredSize().width;
        }
        for (int row = 0; row < getRowCount(); row++) {
            Component cell = prepareRenderer(getCellRenderer(row, CONTRACT_COLUMN), row, CONTRACT_COLUMN);
            width = Math.max(width, cell.getPreferredSize().width);
        }
        column.setPreferredWidth(width + getIntercellSpacing().width + 4);
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject event) {
        boolean editing = super.editCellAt(row, column, event);
        if (editing) {
            m_editRow = row;
            m_editColumn = column;
        }
        return editing;
    }

    /** Opens the editor again on the cell that was last edited, when that cell still exists. */
    public void restoreCellEditor() {
        if (isEditing() || m_editRow < 0 || m_editRow >= getRowCount() || m_editColumn >= getColumnCount()) {
            return;
        }
        editCellAt(m_editRow, m_editColumn);
    }
}
