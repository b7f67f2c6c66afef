/*
 * Column context for the criteria panel's filter grid. It holds the panel's visible, titled
 * columns and the matching filter store, and answers per-column questions from them. reload
 * recomputes both from the owner and must run before any lookup, which the constructor ensures.
 * Header text and formatting look columns up in the owner's full column set, while hasColumn uses
 * the filtered set. A WindowPacker on the layout notifier repacks the window when the layout
 * changes.
 */
package feature.pb.ui.sidecar;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;
import feature.backtesting.data.BacktestingToolTemplate;

import java.awt.Component;

import jcolumn.Columns;
import jcolumn.TickerColumn;

import jtable.basic.IRowsMetrics;

import veldaren.sidecar.SidecarFonts;

import jutils.ErrorLog;

import scanner.Column;
import scanner.FieldConfiguration;
import scanner.filter.AbstractFilter;
import scanner.sidecar.ScannerConfigStore;
import scanner.sidecar.vehicle.ColumnContext;
import scanner.sidecar.vehicle.LayoutNotifier;
import scanner.sidecar.vehicle.ScannerSortList;

class SidecarColumnModel implements ColumnContext
{
    @Override
    public FontType getFont()
    {
        return FilterCriteriaPanel.fontOf(owner);
    }

    /**
     * Notifier that layout-change listeners register with; getLayoutNotifier hands it out.
     */
    private final LayoutNotifier cache;

    private ScannerConfigStore filters;
    private Columns columns;
    final FilterCriteriaPanel owner;

    public SidecarColumnModel(FilterCriteriaPanel owner)
    {
        this.owner = owner;
        cache = new LayoutNotifier();
        // Fills columns and filters before any other method can read them.
        reload();
        cache.addLayoutChangeListener(new WindowPacker(this, owner));
    }

    @Override
    public void reload()
    {
        // Order matters: createFilters keeps only filters whose tag is in the columns just
        // computed.
        this.columns = filterColumns(owner.getTemplate(), FilterCriteriaPanel.columnsOf(owner));
        this.filters = owner.createFilters(this.columns);
    }

    @Override
    public AbstractFilter getFilter(Column column)
    {
        return filters.getFilter(column.getTagId());
    }

    @Override
    public ScannerSortList getSortList(Column column)
    {
        return filters.getSortList(column.getTagId());
    }

    @Override
    public String getHeaderText(Column column)
    {
        // The lookup uses the owner's full column set, not the filtered one.
        jcolumn.Column gridColumn = FilterCriteriaPanel.columnsOf(owner).getByTagId(column.getTagId());
        String header = gridColumn.getCompactHeaderText();
        // The compact header is preferred, and a null one falls back to the full header text;
        // while layout is suppressed, the compact value is returned as it is.
        return BacktestingOrderSidecar.layoutSuppressed? header:header!=null?header:gridColumn.getHeaderText();
    }

    @Override
    public AbstractTemplate getTemplate()
    {
        return owner.getTemplate();
    }

    @Override
    public boolean isFilterable(Column column)
    {
        // While layout is not suppressed, a tag with no field configuration counts as not
        // filterable.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        FieldConfiguration config = filters.getConfiguration(column.getTagId());
        if (!suppressed) {
            if (config == null) {
                return false;
            }
        }
        return config.isFilterable();
    }

    @Override
    public LayoutNotifier getLayoutNotifier()
    {
        return cache;
    }

    @Override
    public boolean isPinned(Column column)
    {
        // Columns in this grid are never pinned, expanded or locked.
        return false;
    }

    @Override
    public boolean isExpanded(Column column)
    {
        return false;
    }

    @Override
    public boolean isSortable(Column column)
    {
        // Same rule as isFilterable, applied to sorting.
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        FieldConfiguration config = filters.getConfiguration(column.getTagId());
        if (!suppressed) {
            if (config == null) {
                return false;
            }
        }

        return config.isSortable();
    }

    @Override
    public boolean isLocked(Column column)
    {
        return false;
    }

    @Override
    public boolean hasColumn(Column column)
    {
        // Checks the filtered set, so hidden or untitled columns count as absent.
        return columns.containsTag(column.getTagId());
    }

    @Override
    public String format(Column column, AbstractFilter filter, double value)
    {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        jcolumn.Column gridColumn = FilterCriteriaPanel.columnsOf(owner).getByTagId(column.getTagId());

        if (!suppressed) {
            if (gridColumn == null) {
                return null;
            }
        }
        // The grid column must be a TickerColumn; while layout is not suppressed, a tag with no
        // grid column gives null.
        TickerColumn tickerColumn = (TickerColumn) gridColumn;
        // For PCT-range columns the value is divided by 100 first: 12.5 is passed as 0.125.
        return tickerColumn.formatValue(tickerColumn.getMetricRange()== IRowsMetrics.MetricRange.PCT? value/100.0: value);
    }

    @Override
    public Columns getColumns()
    {
        return columns;
    }

    private Columns filterColumns(BacktestingToolTemplate backtestingToolTemplate, Columns columns)
    {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        // Iterates the original set while removing from a copy, so removals do not disturb the
        // loop; a column is dropped if it is hidden or its header text is empty.
        Columns filteredColumns = columns.copy();
        for (jcolumn.Column column : columns)
        {
            if (suppressed) break;
            if (!suppressed) {
                if (column.isHidden()) {
                    filteredColumns.remove(column);
                }
            }
            if (!suppressed) {
                if (ErrorLog.isEmpty(column.getHeaderText())) {
                    filteredColumns.remove(column);
                }
            }

            if (!suppressed) continue;
            break;
        }
        return filteredColumns;
    }

    @Override
    public <T extends Component> T decorate(T component)
    {
        // Applies the panel's font type and returns whatever SidecarFonts.apply returns, so
        // callers can decorate inline.
        return SidecarFonts.apply(getFont(), component);
    }
}
