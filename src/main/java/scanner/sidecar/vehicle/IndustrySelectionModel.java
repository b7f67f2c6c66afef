package scanner.sidecar.vehicle;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.FilterBuilder;
import scanner.filter.TripleComboFilter;

/**
 * The industry that a filter line selects: a path of up to three levels, held in the query of the
 * sidecar under the code of the filter's field.
 */
public class IndustrySelectionModel {
    private final FilterBuilder m_builder;

    private final TripleComboFilter m_filter;

    private final Object m_sidecarContext;

    /**
     * @param sidecarContext the font type or component whose look the line's parts take
     */
    public IndustrySelectionModel(FilterBuilder builder, TripleComboFilter filter, Object sidecarContext) {
        m_builder = builder;
        m_filter = filter;
        m_sidecarContext = sidecarContext;
    }

    /** Null when the scanner parameters offer no industry filter. */
    public TripleComboFilter getFilter() {
        return m_filter;
    }

    public Object getSidecarContext() {
        return m_sidecarContext;
    }

    /** The selected path; null when nothing is selected. */
    public String getSelection() {
        return m_filter == null ? null : m_builder.getAdvancedFilter().getValue(m_filter.getField().getCode());
    }

    /** The value that the line shows: the selected path. */
    public String getValue() {
        return getSelection();
    }

    /**
     * Puts the path into the query; an empty path takes the filter's value out.
     *
     * @return true when the query changed
     */
    public boolean setSelection(String selection) {
        if (m_filter == null || ErrorLog.areEqual(getSelection(), ErrorLog.isEmpty(selection) ? null : selection)) {
            return false;
        }
        AdvancedFilter filter = m_builder.getAdvancedFilter();
        if (ErrorLog.isEmpty(selection)) {
            filter.removeValue(m_filter.getField().getCode());
        } else {
            filter.setValue(m_filter.getField().getCode(), selection);
        }
        m_builder.setFilter(filter, false);
        return true;
    }
}
