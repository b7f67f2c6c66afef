/*
 * Formats a column value by delegating to the given filter's own formatValue.
 */
package feature.pb.ui.sidecar;

import scanner.Column;
import scanner.filter.AbstractFilter;
import scanner.sidecar.vehicle.ColumnValueFormatter;

class ValueFormatter implements ColumnValueFormatter
{
    final BacktestingToolPanel owner;
    ValueFormatter(BacktestingToolPanel owner) {
        this.owner = owner;
    }
    @Override
    public String format(Column column, AbstractFilter filter, double value)
    {
        return filter.formatValue(value);
    }
}
