package feature.partitions.ui;

/**
 * The icon state of a partition's expandable row: using its icon selects the row and shows its
 * child rows.
 */
class ExpandableRowModel extends RowModel {

    ExpandableRowModel(ExpandableRow row, boolean selected, boolean expandable) {
        super(selected, expandable);
    }
}
