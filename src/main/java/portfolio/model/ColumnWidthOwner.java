package portfolio.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jtable.basic.ClientTableModel;

/**
 * A panel of model tables, one under the other, each as wide as its columns need; the tables
 * stay registered with the panel until they are destroyed.
 */
class ColumnWidthOwner extends JPanel {
    private final Tables m_tables = new Tables();

    ColumnWidthOwner() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** Adds a table of the model's rows. */
    ColumnWidthTable addTable(ClientTableModel<ModelRow> model) {
        ColumnWidthTable table = new ColumnWidthTable(this, model, null);
        m_tables.register(table);
        add(new JScrollPane(table));
        revalidate();
        return table;
    }

    /** Destroys every table of the panel. */
    void destroyTables() {
        for (ColumnWidthTable table : m_tables.m_registered) {
            table.destroy();
        }
        removeAll();
    }

    static Tables getTables(ColumnWidthOwner owner) {
        return owner.m_tables;
    }

    /** The tables registered with a panel. */
    static final class Tables {
        private final List<ColumnWidthTable> m_registered = new CopyOnWriteArrayList<ColumnWidthTable>();

        void register(ColumnWidthTable table) {
            m_registered.add(table);
        }

        void unregister(ColumnWidthTable table) {
            m_registered.remove(table);
        }
    }
}
