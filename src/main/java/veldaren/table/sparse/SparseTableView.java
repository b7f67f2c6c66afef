package veldaren.table.sparse;

/**
 * The view of a sparse data model, which lays its columns out again when fonts or layouts change.
 */
public class SparseTableView extends SparseTable
{
    public SparseTableView(SparseDataModel model)
    {
        super(null, model, null);
    }

    /**
     * Lays the columns out again and shows the cells anew.
     */
    public void relayout()
    {
        setRowHeight(Math.max(1, getFontMetrics(getFont()).getHeight() + 4));
        resizeAndRepaint();
    }

    /**
     * Releases the view: it no longer shows its model.
     */
    public void destroy()
    {
        getModel().removeTableModelListener(this);
    }
}
