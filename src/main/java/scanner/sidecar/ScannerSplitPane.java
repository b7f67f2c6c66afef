package scanner.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import jcolumn.Column;

import belvalio.ScannerContent;

import jtable.basic.ScrollTable;

/**
 * A split pane with the scanner table on the right and a side panel on the left that lists
 * columns: the selected column first, then the column list. The side panel's title names the
 * scan and its number of results.
 */
public class ScannerSplitPane {
    private final ScannerContent m_content;

    private final ScrollTable m_table;

    private final JSplitPane m_splitter;

    private final JPanel m_sidePanel = new JPanel(new BorderLayout());

    private final JLabel m_title = new JLabel();

    private final DefaultListModel<String> m_columns = new DefaultListModel<String>();

    private final JList<String> m_columnList = new JList<String>(m_columns);

    public ScannerSplitPane(ScrollTable table, ScannerContent content) {
        m_table = table;
        m_content = content;
        m_title.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        m_sidePanel.add(m_title, BorderLayout.NORTH);
        m_sidePanel.add(new JScrollPane(m_columnList), BorderLayout.CENTER);
        m_splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_sidePanel, table);
        m_splitter.setBorder(null);
        m_splitter.setContinuousLayout(true);
        m_sidePanel.setVisible(false);
        refresh();
    }

    public JSplitPane getSplitter() {
        return m_splitter;
    }

    public Component getComponent() {
        return m_splitter;
    }

    /** Lists the selected column, if any, and then the columns of the list. */
    public void setColumns(Column selected, List<Column> columns) {
        m_columns.clear();
        if (selected != null) {
            m_columns.addElement(selected.getDisplayName());
        }
        if (columns != null) {
            for (Column column : columns) {
                if (column != selected) {
                    m_columns.addElement(column.getDisplayName());
                }
            }
        }
        m_columnList.setSelectedIndex(selected != null ? 0 : -1);
    }

    public void setSidePanelVisible(boolean visible) {
        if (m_sidePanel.isVisible() != visible) {
            m_sidePanel.setVisible(visible);
            updateLayout();
        }
    }

    /** Shows the current number of results in the side panel's title. */
    public void refresh() {
        String name = m_content == null || m_content.getInstrument() == null ? null
                : m_content.getInstrument().getCode();
        int rows = m_table.getViewport().getView() instanceof javax.swing.JTable
                ? ((javax.swing.JTable) m_table.getViewport().getView()).getRowCount() : 0;
        m_title.setText((name == null ? "" : name + ": ") + rows);
    }

    /** Lays the split pane out again after the table's viewport changed its size. */
    public void updateLayout() {
        m_splitter.revalidate();
        m_splitter.repaint();
    }

    public void destroy() {
        m_columns.clear();
        m_splitter.removeAll();
    }
}
