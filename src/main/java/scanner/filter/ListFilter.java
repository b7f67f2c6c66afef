package scanner.filter;

import jutils.ErrorLog;

/**
 * A filter whose field is a list of values to pick from, one or several at a time.
 */
public class ListFilter extends SimpleFilter {
    private String m_allLabel;

    /**
     * The text that stands for all values of the list.
     */
    public String getAllLabel() {
        return ErrorLog.isNotEmpty(m_allLabel) ? m_allLabel : getLabel();
    }

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }
}
