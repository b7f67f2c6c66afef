package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Component;

import jclient.AppContext;

import jcolumn.Columns;
import jcolumn.TickerColumn;

import jtable.basic.IRowsMetrics;

import scanner.Column;
import scanner.FieldConfiguration;
import scanner.filter.AbstractFilter;

/// ColumnModel for the Sidecar.
class SidecarColumnModel implements ColumnContext {
    private final LayoutState state;

    // Shortcut to the owner's internals
    private scanner.sidecar.SidecarModel sidecarModel;
    private scanner.sidecar.ScannerConfigStore filters;
    private Columns columns;
    // End shortcuts
    final SidecarScanner owner;

    /**
     * refresh() must run first, because sidecarModel, filters and columns stay null until it fills
     * them, and every query below reads them.
     */
    public SidecarColumnModel(SidecarScanner owner) {
        this.owner = owner;
        this.state = new LayoutState();
        // Initial setup
        refresh();
        // Any layout change in the row set repacks the enclosing window.
        state.addLayoutListener(new WindowPacker(this, owner));

    }

    @Override
    public AbstractFilter filterFor(Column field) {
        return filters.getFilter(field.getKey());
    }

    @Override
    public ScannerSortList sortListFor(Column field) {
        return filters.getSortList(field.getKey());
    }

    /**
     * String label for field.
     */
    @Override
    public String labelFor(Column field) {
        jcolumn.Column col = owner.getColumns().getByKey(field.getKey());
        String str = col.getLabel();
        // The label wins over the header text, which is used only when the label is null.
        return str != null ? str : col.getHeaderText();
    }

    @Override
    public SidecarScannerTemplate getTemplate() {
        return owner.getTemplate();
    }

    /**
     * Check if a field is visible or not.
     */
    @Override
    public boolean isVisible(Column field) {
        FieldConfiguration config = filters.getConfiguration(field.getKey());
        // A field with no configuration counts as not visible.
        return config != null && config.isVisible();
    }

    /**
     * Get the row set of this model.
     */
    @Override
    public LayoutState getSettings() {
        return state;
    }

    /**
     * Check if a field is filterable.
     */
    @Override
    public boolean isFilterable(Column field) {
        // Filtering needs all three: the request rules allow it, the sidecar model knows the
        // field, and a filter exists for it.
        if (AppContext.getInstance().getRequestRules().isFilteringAllowed()
         && sidecarModel.getField(field.getKey()) != null
         && filters.getFilter(field.getKey()) != null) {
            return true;
        }

        return false;
    }

    /**
     * Check if a field is sortable.
     */
    @Override
    public boolean isSortable(Column field) {
        // These are the same conditions as isFilterable, except that the rules' sorting permission
        // is checked.
        if (AppContext.getInstance().getRequestRules().isSortingAllowed()
         && sidecarModel.getField(field.getKey()) != null
         && filters.getFilter(field.getKey()) != null) {
            return true;
        }
        return false;
    }

    /**
     * Check if a field is fixed.
     */
    @Override
    public boolean isFixed(Column field) {
        FieldConfiguration config = filters.getConfiguration(field.getKey());
        return config != null && config.isFixed();
    }

    /**
     * Check if a field is hidden.
     */
    @Override
    public boolean isHidden(Column field) {
        return SidecarScanner.getHiddenColumnKeys().contains(field.getKey());
    }

    /**
     * Check if a field is resizable.
     */
    @Override
    public boolean isResizable(Column field) {
        // Only columns that survived filterColumns in the last refresh count as resizable.
        return columns.containsKey(field.getKey());
    }

    /**
     * String value of the field.
     */
    @Override
    public String format(Column field, AbstractFilter filter, double value) {
        jcolumn.Column col = owner.getColumns().getByKey(field.getKey());
        // A key unknown to the owner's columns gives null rather than text.
        if (col == null) {
            return null;
        }
        // Every column found here must be a TickerColumn, or the cast throws ClassCastException.
        TickerColumn mcol = (TickerColumn) col;
        // For PCT metric ranges the value is divided by 100 first, so 25.0 is formatted as 0.25.
        return mcol.formatValue(mcol.getMetricRange() == IRowsMetrics.MetricRange.PCT ? value / 100 : value);
    }

    /**
     * All Field columns.
     */
    @Override
    public Columns getColumns() {
        return columns;
    }

    @Override
    public void refresh() {
        // Order matters here: the config store is built from the freshly fetched model, and
        // filterColumns then reads that new store.
        sidecarModel = owner.getContext().getSidecar().getModel();
        Columns baseColumns = owner.getTemplate().usesAlternateColumns() ? jcolumn.ColumnPresets.ALTERNATE.getColumns() : jcolumn.ColumnPresets.DEFAULT.getColumns();
        filters = sidecarModel.createConfigStore(owner.getTemplate(), baseColumns);

        // Filter out incompatible columns.
        columns = filterColumns(owner.getTemplate(), owner.getColumns());
    }

    @Override
    public FontType getFont() {
        return owner.getFontType();
    }

    @Override
    public <T extends Component> T decorate(T window) {
        return veldaren.sidecar.SidecarComponent.applyFont(getFont(), window);
    }

    /**
     * Copy of the columns without those that are incompatible with the instrument type of the template,
     * internal ones and ones without header text.
     */
    private Columns filterColumns(SidecarScannerTemplate template, Columns allFields) {
        final jfix.InstrumentDetails inst;
        // NATCOMB maps straight to COMBO; a sec type that isNotEmpty rejects falls back to STK.
        if ("NATCOMB".equals(template.getSecType())) {
            inst = jfix.InstrumentDetails.COMBO;
        } else {
            inst = jfix.InstrumentDetails.fromCode(jutils.ErrorLog.isNotEmpty(template.getSecType()) ? template.getSecType() : "STK");
        }

        // The loop walks the original and removes from the copy, so removal never disturbs the
        // iteration.
        Columns result = allFields.copy();

        for (jcolumn.Column aColumn : allFields) {
            boolean remove = false;
            if (filters.containsColumn(aColumn.getKey())) {
                remove = false; // Columns of the template skip the instrument check.
            } else if (aColumn.getInstrumentTypes().supports(inst)) {
                remove  = !aColumn.isAvailableFor(inst);
            } else {
                remove = true; // field isn't available on this instrument type.
            }

            // Internal columns and columns with empty header text are dropped even when the
            // template contains them.
            if (remove || aColumn.isInternal() || jutils.ErrorLog.isEmpty(aColumn.getHeaderText())) {
                result.remove(aColumn);
            }
        }
        return result;
    }

}
