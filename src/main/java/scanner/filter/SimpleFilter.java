package scanner.filter;

import java.util.Collections;
import java.util.List;

import scanner.ScanParameterResponse;

/**
 * A filter of one field.
 */
public class SimpleFilter extends AbstractFilter {
    private AbstractField m_field;

    @Override
    public AbstractField getField() {
        return m_field;
    }

    @Override
    public List<AbstractField> getFields(ScanParameterResponse data) {
        return m_field == null ? Collections.<AbstractField>emptyList() : Collections.singletonList(m_field);
    }

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }
}
