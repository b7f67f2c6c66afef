package jclient.page;

import jclient.ClientContext;
import jclient.PageModel;

import jtable.row.RowNode;

/**
 * A row that a page makes to stand for the rows of a contract, placed in the page's tree of rows.
 */
public class PageRow extends jclient.PageRow {

    /**
     * @param child the row that the page row stands for
     * @param position the position that the row shows
     */
    public PageRow(PageModel model, ClientContext child, Object position) {
        super(model, child, position);
    }

    /** The row's node in the page's tree; null while the row is not placed. */
    public RowNode getRowHandle() {
        return getNode();
    }
}
