package feature.partitions.ui;

/**
 * The icon state of a partition's tree row: using its icon selects the row and shows the rows of
 * the partition.
 */
class SelectionUpdater extends RowIconState {

    SelectionUpdater(LeafRow row, boolean selected, boolean expandable) {
        super(selected, expandable);
    }
}
