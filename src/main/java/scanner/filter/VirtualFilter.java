/*
 * Presents several range filters as one field whose target is chosen from a combo box. createView
 * resolves the component filters from the scan parameters, picks the range filter that already has
 * a bound in the query (else the component marked default, else the first), and builds a min/max
 * view for it wrapped in a VirtualFilterView registered as a linked view. Resolved filters and
 * names are cached, and the two maps filled in createView are shared with the view classes through
 * static accessors. A query matches when any component has a non-blank min or max value.
 */
package scanner.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.IFilterUI;
import scanner.filter.ui.LinkableView;

/**
 * A pseudo-abstract field that combines several range filters and allows
 * querying with one of them, chosen from a combo box.
 */
public class VirtualFilter extends AbstractFilter implements LinkedFilter {
    /**
     * The display name for the field
     */
    private String m_displayName;

    /**
     * A tag to link range filters of several virtual filters
     */
    private String m_linkGroup;

    /**
     * The list of filters this field combines
     */
    private FilterComponents m_filters;
    /**
     * Shared by all instances; returned when the components do not all resolve.
     */
    private static final FieldView emptyView = new EmptyFilterView();
    /**
     * Combo entry to filter key; filled only in createView, so empty until a view is built.
     */
    private transient HashMap<ComboValue, String> valueNames = new HashMap<>();
    private transient HashMap<String, RangeFilter> rangeFilters = new HashMap<>();
    /**
     * Resolved on first use and then reused, even if later calls pass other scan data.
     */
    private transient FilterList cachedFilters;
    private transient ArrayList<String> cachedNames;

    @Override
    public String getLinkGroup() {
        return m_linkGroup;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public FieldView createView(IFilterUI.FilterView view, FilterContext sidProperties,
            AdvancedFilter filter, FilterEditListener listener) {
        FilterList filters = getFilters(sidProperties.getModel().getScanParameters());
        // E.g. three components resolving to two filters yield the empty view.
        if (filters.size() != m_filters.size())
            return emptyView;
        // Each resolved filter is cast to RangeFilter; another kind throws ClassCastException
        // here.
        for (AbstractFilter f : filters)
            rangeFilters.put(f.getKey(), ((RangeFilter) f));
        /*
         * first, determine the current value of the filter and use it to build
         * the initial view for this filter
         */
        ComboValue currentField = null;
        RangeFilter currentFilter = findMatchingFilter(filter, filters);
        JComboBox fieldSelection = new RangeTargetCombo(this, null);
        // The first component whose key equals the matching filter's key wins; only when nothing
        // matched does the first component marked default win.
        for (FilterComponent component : m_filters) {
            valueNames.put(component.getComboValue(), component.getFilterKey());
            fieldSelection.addItem(component.getComboValue());
            if (currentField == null && currentFilter != null
                    && ErrorLog.areEqual(component.getFilterKey(), currentFilter.getKey()))
                currentField = component.getComboValue();
            if (currentField == null && currentFilter == null && component.getComboValue().isDefault())
                currentField = component.getComboValue();
        }
        /*
         * Fall back to the first value
         */
        if (currentField == null)
            currentField = (ComboValue) fieldSelection.getItemAt(0);
        // getItemAt(0) is null for an empty combo, hence the check.
        if (currentField != null)
            fieldSelection.setSelectedItem(currentField);
        // The lookup goes combo entry to key through valueNames, then key to filter through
        // rangeFilters.
        if (currentFilter == null) {
            // use the filter of the selected value
            currentFilter = rangeFilters.get(valueNames.get(currentField));
        }
        final RangeFilter fCurrentFilter = currentFilter;
        // apply the default checked state to the fields that are not checked yet
        String checkedDefault = fCurrentFilter.getCheckedDefault();
        // A blank default leaves both fields alone; otherwise an unchecked field takes
        // Boolean.valueOf of it, so "true" (any case) checks it and other text leaves it
        // unchecked.
        boolean fieldEnabled = ErrorLog.isNotBlank(checkedDefault);
        if (fieldEnabled && !fCurrentFilter.getMinField().isChecked())
            fCurrentFilter.getMinField().setChecked(Boolean.valueOf(checkedDefault));
        if (fieldEnabled && !fCurrentFilter.getMaxField().isChecked())
            fCurrentFilter.getMaxField().setChecked(Boolean.valueOf(checkedDefault));
        final FieldView fFilter1 = fCurrentFilter.getMinField().createView(view, sidProperties, filter, listener);
        final FieldView fFilter2 = fCurrentFilter.getMaxField().createView(view, sidProperties, filter, listener);
        RangeFilterView lFilter1h = new RangeFilterView(fFilter1, fFilter2);
        // addLinkedView needs a LinkableView; the cast throws if the view is not one.
        final FieldView finalView = new VirtualFilterView(this, fCurrentFilter, lFilter1h, fieldSelection, null);
        sidProperties.addLinkedView((LinkableView) finalView);
        return finalView;
    }

    private boolean hasBlankBound(RangeFilter filter) {
        if (!(filter.getMinField() instanceof AbstractNumberField))
            return false;
        return ErrorLog.isBlank(((AbstractNumberField) filter.getMinField()).getBound());
    }

    /**
     * Returns the first filter, in list order, with a non-blank min or max value in the query,
     * else null; e.g. only a max of 10 on the second filter selects the second.
     */
    private RangeFilter findMatchingFilter(AdvancedFilter filter,
            FilterList filters) {
        for (AbstractFilter f : filters) {
            RangeFilter lFilter = (RangeFilter) f;
            String lMinValue = filter.getValue(lFilter.getMinField().getKey());
            String lMaxValue = filter.getValue(lFilter.getMaxField().getKey());
            if (ErrorLog.isNotBlank(lMinValue) || ErrorLog.isNotBlank(lMaxValue))
                return lFilter;
        }
        return null;
    }

    private FilterList getFilters(ScanParameterResponse scanData) {
        if (cachedFilters == null)
            cachedFilters = scanData.resolveFilters(m_filters);
        return cachedFilters;
    }

    @Override
    public List<AbstractField> getFields(ScanParameterResponse data) {
        FilterList filters = getFilters(data);
        if (ErrorLog.isNullOrEmpty(filters))
            return Collections.emptyList();
        // A set drops fields shared by several filters, so the result order is not the component
        // order.
        Set<AbstractField> fields = new HashSet<>();
        for (AbstractFilter filter : filters) {
            List<AbstractField> childFields = filter.getFields(data);
            if (childFields != null) {
                fields.addAll(childFields);
            }
        }
        return new ArrayList<>(fields);
    }

    @Override
    public List<String> getNames(ScanParameterResponse data) {
        // Collected once in filter order with duplicates kept; the same list object is returned on
        // every call.
        if (cachedNames == null) {
            cachedNames = new ArrayList<>();
            for (AbstractFilter f : getFilters(data))
                cachedNames.addAll(f.getNames(data));
        }
        return cachedNames;
    }

    @Override
    public boolean matches(AdvancedFilter filter, ScanParameterResponse data) {
        return findMatchingFilter(filter, getFilters(data)) != null;
    }

    @Override
    public void prepare(ScanParameterResponse data) {
        getNames(data);
    }

    @Override
    public boolean containsName(String name) {
        // Requires getNames or prepare to have run; before that cachedNames is null.
        return cachedNames.contains(name);
    }

    @Override
    public void apply(AdvancedFilter filter) {
    }

    @Override
    public String getDisplayName(boolean complex) {
        return m_displayName;
    }

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isComposite() {
        return true;
    }

    /**
     * Gives the view classes access to the combo value to filter name map
     */
    static HashMap getValueNames(VirtualFilter filter) {
        // Returns the live map, not a copy, so changes made by the views show here.
        return filter.valueNames;
    }

    /**
     * Gives the view classes access to the range filters by name
     */
    static HashMap getRangeFilters(VirtualFilter filter) {
        return filter.rangeFilters;
    }

}
