/*
 * Filter panel with no visible control and a zero preferred size. When applied, it writes every
 * value of its combo field into the advanced filter, each with a fixed weight of 100; reset and
 * enabling do nothing.
 */
package scanner.sidecar.vehicle;

import java.awt.Dimension;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.SimpleFilter;

public class HiddenComboFilterPanel extends SidecarFilterPanel {
    private final static String DEFAULT_PERCENT = "100";


    @Override
    public SimpleFilter getFilter() {
        return (SimpleFilter) super.getFilter();
    }

    /**
     * Constructor.
     */
    public HiddenComboFilterPanel(SidecarFilterOptions options) {
        super(options);
        setOpaque(false);
        setPreferredSize(new Dimension(0, 0));
    }

    /**
     * Puts all combo values of the field, each followed by "(100)" and separated by "|", on the AdvancedFilter.
     */
    @Override
    public void applyFilter(AdvancedFilter advFilter) {
        AbstractField field = getFilter().getField();
        // Only a ComboField has values to list, so any other field is logged and the advanced
        // filter is left unchanged.
        if (!(field instanceof ComboField)) {
            jutils.ErrorLog.warn("Wrong field type for hidden filter ui");
            return;
        }
        ComboField comboField = (ComboField) field;
        String fieldName = comboField.getCode();
        StringBuilder sb = new StringBuilder();
        for (Object o : comboField.getValues()) {
            ComboValue item = (ComboValue) o;
            // A separator goes before every value but the first, so values A and B give
            // A(100)|B(100).
            if (sb.length() > 0) {
                sb.append("|");
            }
            String value = item.getValue();
            sb.append(value)
                    .append("(")
                    .append(DEFAULT_PERCENT)
                    .append(")");
        }
        // With no combo values nothing is written, so the field's entry in the advanced filter is
        // left untouched.
        if (sb.length() > 0) {
            advFilter.setValue(fieldName, sb.toString());
        }
    }

    @Override
    public void resetFilter(AdvancedFilter advFilter) {
    }

    @Override
    public void setControlEnabled(boolean isEnabled) {

        // Do nothing as there is no control here.
    }
}
