/*
 * Accepts exactly the position rows that are open, with no validity check.
 */
package feature.backtesting.data;

import jutils.Filter;

final class PositionOpenFilter implements Filter<PositionRow> {
    @Override
    public boolean accept(PositionRow item) {
        return item.isOpen();
    }
}
