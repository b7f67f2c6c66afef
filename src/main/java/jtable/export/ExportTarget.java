package jtable.export;

import java.io.File;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jtable.row.RowFilter;

/**
 * The target of a table export: the file that the pages' rows are written to. The rows that an
 * export counts and waits for are those with a contract.
 */
public class ExportTarget {

    /** Accepts the rows that show a contract. */
    public static final RowFilter contextFilter = row -> row != null && !MarketDataContract.isInvalid(row.getContract());

    private final File m_file;

    public ExportTarget(File file) {
        m_file = file;
    }

    public File getFile() {
        return m_file;
    }
}
