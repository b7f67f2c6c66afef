package scanner.sidecar;

import jcolumn.Columns;

import scanner.Column;
import scanner.FieldConfiguration;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The fields that the scanner parameters offer to a sidecar's column editors, each under the key of
 * its column: the filter whose id is the column's tag.
 */
public class SidecarModel {
    private final ScanParameterResponse m_parameters;

    public SidecarModel(ScanParameterResponse parameters) {
        m_parameters = parameters == null ? ScanParameterResponse.EMPTY : parameters;
    }

    /** The filter of the column's key, or null when the parameters offer none. */
    public AbstractFilter getField(int key) {
        FilterList filters = m_parameters.getFilters();
        return filters == null ? null : filters.find(String.valueOf(key));
    }

    /**
     * The settings of the template's columns: the configuration, sorts and field of each of its
     * columns, and the fields of the base columns, which the editors offer besides them.
     */
    public ScannerConfigStore createConfigStore(SidecarScannerTemplate template, Columns baseColumns) {
        ScannerConfigStore store = new ScannerConfigStore();
        for (jcolumn.Column base : baseColumns) {
            putField(store, base.getKey().getId());
        }
        for (Column column : template.getColumns()) {
            store.putFieldConfiguration(column.getKey(), new FieldConfiguration(column.isVisible(), column.isFixed()));
            if (column.getSortList() != null) {
                store.putSorts(column.getKey(), column.getSortList());
            }
            putField(store, column.getKey());
        }
        return store;
    }

    private void putField(ScannerConfigStore store, int key) {
        AbstractFilter field = getField(key);
        if (field != null) {
            store.putFilter(key, field);
        }
    }
}
