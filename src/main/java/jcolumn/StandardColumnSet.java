/*
 * Column set with a configurable wide flag. Adding appends the primary, secondary and tertiary
 * default columns in that order. Resetting clears the list.
 */
package jcolumn;

final class StandardColumnSet extends ColumnSet {

    StandardColumnSet(String name,
                      int[] ids,
                      int[] widths,
                      boolean wide) {
        super(name, ids, widths, wide);
    }

    @Override
    public void addColumns(Columns columns) {
        // Unlike resetColumns this does not clear, so the three defaults follow whatever the list
        // already holds.
        columns.add(ColumnTypes.DEFAULT_PRIMARY);
        columns.add(ColumnTypes.DEFAULT_SECONDARY);
        columns.add(ColumnTypes.DEFAULT_TERTIARY);
    }

    @Override
    public void resetColumns(Columns columns) {
        columns.clear();
    }
}
