package feature.spreadscanner;

import java.util.List;

import jcolumn.Column;

/**
 * A table header whose neighbouring columns can be merged under one title: each group lists the
 * ids of the columns it merges, the first id being the column whose title the group shows.
 */
public interface ColumnGroupModel extends GridColumnHeader {
    /** The column at the view index, or null. */
    Column getColumnAt(int index);

    @Override
    default Column getColumn(int index) {
        return getColumnAt(index);
    }

    int getColumnCount();

    /** The groups of column ids. */
    List<List<Integer>> getGroups();
}
