package feature.configure.data_holders.layout;

/**
 * A row that holds a value of the list, such as a column of a column selector.
 */
abstract class ColumnEntry extends ListEntry {

    ColumnEntry(GroupedList owner, GroupNode group) {
        super(owner, group);
    }

    /** The value that the row shows. */
    public abstract Object getValue();
}
