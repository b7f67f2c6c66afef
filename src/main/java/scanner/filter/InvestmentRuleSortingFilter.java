package scanner.filter;

/**
 * Ranks the investments: its field picks the ranking rule, and its value field lists the filters
 * that rank them.
 */
public class InvestmentRuleSortingFilter extends SimpleFilter {
    private AbstractField m_valueField;

    public AbstractField getValueField() {
        return m_valueField != null ? m_valueField : getField();
    }

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }
}
