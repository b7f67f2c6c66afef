package feature.configure.data_holders.layout;

import com.ib.jolt.util.Predicate;

import jcolumn.Column;

/**
 * Accepts the columns that may be taken out of the shown columns: those that are not required.
 */
class ColumnPredicate implements Predicate<Column> {

    @Override
    public boolean apply(Column column) {
        return !column.isRequired();
    }
}
