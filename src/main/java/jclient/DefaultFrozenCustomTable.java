package jclient;

import javax.swing.JTable;

/**
 * The table that shows the frozen columns of a page beside its main table; both show the rows of
 * the same page model.
 */
public class DefaultFrozenCustomTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    private final CustomTable m_main;

    public DefaultFrozenCustomTable(CustomTable main, PageModel model) {
        super(model);
        m_main = main;
    }

    @Override
    public CustomTable mainTable() {
        return m_main;
    }

    @Override
    public boolean isFrozenColumnsTable() {
        return true;
    }

    /** This table as a plain table. */
    public JTable table() {
        return this;
    }
}
