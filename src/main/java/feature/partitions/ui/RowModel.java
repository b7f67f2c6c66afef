package feature.partitions.ui;

/**
 * The icon state of a partition row that holds other rows: the model that an expandable row makes
 * for itself.
 */
public class RowModel extends RowIconState {

    /**
     * @param root - the initial selected flag
     * @param expandable - whether the row can be expanded
     */
    public RowModel(boolean root, boolean expandable) {
        super(root, expandable);
    }
}
