package portfolio;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jalrotor.models.ModelManager;

import jclient.AppContext;

/**
 * The models of each account of the session: one row for each account and model.
 */
public class ModelsByAccountPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final RowsModel m_rows = new RowsModel();
    private final JTable m_table = new JTable(m_rows);
    private boolean m_shown;

    private static class RowsModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        private static final String[] COLUMNS = { "Account", "Model" };
        private List<String[]> m_rows = new ArrayList<String[]>();

        void setRows(List<String[]> rows) {
            m_rows = rows;
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return m_rows.size();
        }

        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            return m_rows.get(row)[column];
        }
    }

    public ModelsByAccountPanel() {
        super(new BorderLayout());
        add(new JScrollPane(m_table), BorderLayout.CENTER);
    }

    /** Reads the models of the accounts again while the panel is shown. */
    public void refresh() {
        if (!m_shown) {
            return;
        }
        AppContext app = AppContext.getInstance();
        ModelManager models = app.getModelManager();
        List<String[]> rows = new ArrayList<String[]>();
        for (String account : new TreeSet<String>(app.accountIds(null, false))) {
            for (String model : new TreeSet<String>(models.getModelsForAccount(account))) {
                rows.add(new String[] { account, model });
            }
        }
        m_rows.setRows(rows);
    }

    public void clearSelection() {
        m_table.clearSelection();
    }

    /** The page shows the panel or leaves it; a shown panel reads the models. */
    public void setShown(boolean shown) {
        m_shown = shown;
        refresh();
    }

    public void dispose() {
        m_shown = false;
        m_rows.setRows(new ArrayList<String[]>());
    }
}
