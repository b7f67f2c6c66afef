package scanner.filter;

import java.util.ArrayList;
import java.util.List;

import scanner.ScanParameterResponse;

/**
 * A filter of a range: a lower and an upper field, with the unit and scan code of the value they
 * bound.
 */
public class RangeFilter extends AbstractFilter {
    private AbstractField m_minField;

    private AbstractField m_maxField;

    private String m_unitType;

    private String m_scanCode;

    private String m_fieldType;

    private String m_checkedDefault;

    public AbstractField getMinField() {
        return m_minField;
    }

    public AbstractField getMaxField() {
        return m_maxField;
    }

    public AbstractField getFrom() {
        return getMinField();
    }

    public AbstractField getTo() {
        return getMaxField();
    }

    public String getUnitType() {
        return m_unitType;
    }

    /**
     * The scan code whose values the range bounds, for the histogram of those values.
     */
    public String getScanCode() {
        return m_scanCode;
    }

    public String getFieldType() {
        return m_fieldType;
    }

    /**
     * "true" or "false" to check the bounds when the filter is shown; empty to leave them.
     */
    public String getCheckedDefault() {
        return m_checkedDefault;
    }

    @Override
    public List<AbstractField> getFields(ScanParameterResponse data) {
        List<AbstractField> fields = new ArrayList<AbstractField>();
        if (m_minField != null) {
            fields.add(m_minField);
        }
        if (m_maxField != null) {
            fields.add(m_maxField);
        }
        return fields;
    }

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }
}
