package feature.configure.data_holders.layout;

import java.util.Comparator;

import jcolumn.Column;

/**
 * Orders the columns of a column selector by their own order.
 */
class ColumnOrderComparator implements Comparator<Column> {

    @Override
    public int compare(Column left, Column right) {
        return left.compareTo(right);
    }
}
