package scanner.filter;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.Filter;
import scanner.ScanParameterResponse;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.IFilterUI;
import scanner.permission.PermissionRule;

/**
 * A scanner filter as the scanner parameters define it: an id, labels, a permission and the
 * fields whose values go into a scan query.
 */
public abstract class AbstractFilter {
    private String m_id;

    private String m_name;

    private String m_label;

    private String m_description;

    private String m_separator;

    private boolean m_weighted;

    private PermissionRule m_permission;

    private WeightSliderConfigurations m_weightSliders;

    /**
     * The filter's id, which is also the tag of its scanner column.
     */
    public String getKey() {
        return m_id;
    }

    public String getId() {
        return getKey();
    }

    public String getCode() {
        return getKey();
    }

    public String getTagId() {
        return getKey();
    }

    public String getName() {
        return ErrorLog.isNotEmpty(m_name) ? m_name : m_id;
    }

    public String getLabel() {
        return ErrorLog.isNotEmpty(m_label) ? m_label : getName();
    }

    public String getTitle() {
        return getLabel();
    }

    public String getDescription() {
        return m_description;
    }

    /**
     * The name shown for the filter; a complex name adds the description.
     */
    public String getDisplayName(boolean complex) {
        if (complex && ErrorLog.isNotEmpty(m_description)) {
            return getLabel() + " - " + m_description;
        }
        return getLabel();
    }

    public PermissionRule getPermission() {
        if (m_permission == null) {
            m_permission = new PermissionRule();
        }
        return m_permission;
    }

    /**
     * The separator between several values in one query value; null when the filter takes one.
     */
    public String getSeparator() {
        return m_separator;
    }

    public WeightSliderConfigurations getWeightSliderConfigurations() {
        if (m_weightSliders == null) {
            m_weightSliders = new WeightSliderConfigurations();
        }
        return m_weightSliders;
    }

    public WeightSliderConfigurations getWeightSliders() {
        return getWeightSliderConfigurations();
    }

    public WeightSliderConfigurations getWeightConfigurations() {
        return getWeightSliderConfigurations();
    }

    public boolean hasWeightSliders() {
        return !getWeightSliderConfigurations().isEmpty();
    }

    public boolean isWeighted() {
        return m_weighted || hasWeightSliders();
    }

    /**
     * The fields of the filter; the scan parameters resolve the ones that refer to other filters.
     */
    public abstract List<AbstractField> getFields(ScanParameterResponse data);

    /**
     * The first field of the filter, or null when it has none.
     */
    public AbstractField getField() {
        List<AbstractField> fields = getFields(null);
        return fields == null || fields.isEmpty() ? null : fields.get(0);
    }

    /**
     * The query keys of the filter's fields.
     */
    public List<String> getNames(ScanParameterResponse data) {
        List<String> names = new ArrayList<String>();
        List<AbstractField> fields = getFields(data);
        if (fields != null) {
            for (AbstractField field : fields) {
                names.add(field.getKey());
            }
        }
        return names;
    }

    public List<String> getValues(ScanParameterResponse data) {
        return getNames(data);
    }

    public List<String> getCodes(ScanParameterResponse data) {
        return getNames(data);
    }

    public List<String> getDisplayValue(ScanParameterResponse data) {
        return getNames(data);
    }

    public boolean containsName(String name) {
        return getNames(null).contains(name);
    }

    /**
     * True when the query holds a value for one of the filter's fields.
     */
    public boolean matches(AdvancedFilter filter, ScanParameterResponse data) {
        for (String name : getNames(data)) {
            if (ErrorLog.isNotBlank(filter.getValue(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the filter ready for use with the scan parameters.
     */
    public void prepare(ScanParameterResponse data) {
        getNames(data);
    }

    /**
     * Puts the default value of each field that the query does not hold yet into it.
     */
    public void apply(AdvancedFilter filter) {
        List<AbstractField> fields = getFields(null);
        if (fields == null) {
            return;
        }
        for (AbstractField field : fields) {
            if (ErrorLog.isNotEmpty(field.getDefaultValue()) && ErrorLog.isEmpty(filter.getValue(field.getKey()))) {
                filter.putValue(field.getKey(), field.getDefaultValue());
            }
        }
    }

    /**
     * The filter's default values as a query part.
     */
    public Filter toFilter(ScanParameterResponse data) {
        AdvancedFilter defaults = new AdvancedFilter();
        apply(defaults);
        return new Filter(defaults);
    }

    public String formatValue(double value) {
        return AbstractField.numberFormat.format(value);
    }

    public boolean isSearchable() {
        return true;
    }

    public boolean isComposite() {
        return false;
    }

    /**
     * A view of the filter for a filter dialog: the view of its first field.
     */
    public FieldView createView(IFilterUI.FilterView view, FilterContext context, AdvancedFilter filter,
            FilterEditListener listener) {
        return getField().createView(view, context, filter, listener);
    }

    public abstract void accept(FilterKindVisitor visitor);

    @Override
    public String toString() {
        return getLabel();
    }
}
