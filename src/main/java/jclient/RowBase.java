package jclient;

import jtable.row.RowNode;

/**
 * A row of a page, keyed by a short key (a currency, a symbol), that shows a name. It keeps its
 * own tree node, which the tree tables use to tell whether it is open and has children.
 */
public abstract class RowBase extends ClientContext {
    private static final int HEIGHT = 18;

    private final String m_key;
    private final String m_name;
    private final RowNode m_rowHandle;

    /**
     * @param page the page that shows the row
     * @param key the key of the row
     * @param name the name that the row shows
     */
    protected RowBase(PageModel page, String key, String name) {
        super(page);
        setModel(page);
        m_key = key;
        m_name = name;
        m_rowHandle = new RowNode(this);
    }

    /** The key that the page finds the row by. */
    @Override
    public String getKey() {
        return m_key;
    }

    /** The height of the row in pixels. */
    public int getHeight() {
        return HEIGHT;
    }

    /** The text that the row shows: its name. */
    public String getLabel() {
        return m_name;
    }

    /** The tree node of the row. */
    public RowNode getRowHandle() {
        return m_rowHandle;
    }

    /** The value that the row holds for a cell: the cell's own value. */
    public double getCachedValue(CellValue cellValue, boolean forProvider) {
        return cellValue == null ? CellValue.EMPTY.getValue() : cellValue.getValue();
    }
}
