package feature.backtesting.data;

import java.util.List;

import jutils.ErrorLog;

import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterKindVisitor;
import scanner.filter.InvestmentRuleSortingFilter;
import scanner.filter.ListFilter;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.SwitchFilter;
import scanner.filter.VirtualFilter;

/**
 * Writes the template's values of a filter's fields into the output, separated by the filter's
 * separator (a comma when it has none); fields that the template leaves empty are left out.
 */
class FilterValueWriter implements FilterKindVisitor {
    private final BacktestingToolTemplate m_template;
    private final BacktestingScanConfig m_config;
    private final StringBuilder m_output;

    /** Without an output the writer keeps its own. */
    FilterValueWriter(BacktestingToolTemplate template, BacktestingScanConfig config, StringBuilder output) {
        m_template = template;
        m_config = config;
        m_output = output != null ? output : new StringBuilder();
    }

    static String outputOf(FilterValueWriter writer) {
        return writer.m_output.toString();
    }

    @Override
    public void visit(SimpleFilter filter) {
        write(filter);
    }

    @Override
    public void visit(ListFilter filter) {
        write(filter);
    }

    @Override
    public void visit(SwitchFilter filter) {
        write(filter);
    }

    @Override
    public void visit(InvestmentRuleSortingFilter filter) {
        write(filter);
    }

    @Override
    public void visit(RangeFilter filter) {
        write(filter);
    }

    @Override
    public void visit(VirtualFilter filter) {
        write(filter);
    }

    private void write(AbstractFilter filter) {
        List<AbstractField> fields = filter.getFields(m_config.getScanParameters());
        if (fields == null) {
            return;
        }
        String separator = filter.getSeparator() != null ? filter.getSeparator() : ",";
        for (AbstractField field : fields) {
            String value = m_template.getFilter().getValue(field.getKey());
            if (ErrorLog.isNotEmpty(value)) {
                if (m_output.length() > 0) {
                    m_output.append(separator);
                }
                m_output.append(value);
            }
        }
    }
}
