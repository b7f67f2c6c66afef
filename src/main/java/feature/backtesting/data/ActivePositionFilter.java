/*
 * Accepts a position row only when it is valid and not open; invalid rows are always rejected.
 */
package feature.backtesting.data;

import jutils.Filter;

final class ActivePositionFilter implements Filter<PositionRow> {
    @Override
    public boolean accept(PositionRow item) {
        if (item.isValid()) {
            return !item.isOpen();
        }
        return false;
    }
}
