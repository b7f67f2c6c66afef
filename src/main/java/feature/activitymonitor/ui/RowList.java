package feature.activitymonitor.ui;

import java.util.Iterator;

import jclient.BaseRow;
import jclient.ClientContext;

/**
 * The rows of a portfolio page: the tree of its partition rows with the position rows under them,
 * found by their keys.
 */
public class RowList extends ActivityRows implements RowTreeModel {

    private static final long serialVersionUID = 1L;

    /** Adds the row at the top level, after the rows there. */
    public void addRoot(ClientContext row) {
        appendRow(row);
    }

    /**
     * The row of the key: the row registered under it, or else the first row whose key or label it
     * is.
     */
    @Override
    public ClientContext find(String key) {
        ClientContext known = findRow(key);
        if (known != null || key == null) {
            return known;
        }
        for (ClientContext row : select(candidate -> key.equals(candidate.getKey())
                || candidate instanceof BaseRow && key.equals(((BaseRow) candidate).getLabel()))) {
            return row;
        }
        return null;
    }

    /** The rows in the order shown, as the rows of a page's data. */
    @SuppressWarnings("rawtypes")
    @Override
    public Iterator iterator() {
        return super.iterator();
    }

    /** The rows below the row are all placed: the row shows them. */
    public void setChildrenLoaded(ClientContext row, boolean loaded) {
        if (row.getNode() != null) {
            setExpanded(row, loaded);
        }
    }

    @Override
    public void remove(ClientContext row) {
        super.remove(row);
    }
}
