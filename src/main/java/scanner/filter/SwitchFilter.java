package scanner.filter;

import jutils.ArString;

/**
 * A filter whose field switches between a few fixed values.
 */
public class SwitchFilter extends SimpleFilter {
    /** The codes chosen on the filter's switch. */
    private transient ArString m_selection = new ArString();

    @Override
    public void accept(FilterKindVisitor visitor) {
        visitor.visit(this);
    }

    public ArString getSelection() {
        return m_selection.copy();
    }

    public void setSelection(ArString selection) {
        m_selection = selection == null ? new ArString() : selection.copy();
    }

    /** True while values are chosen on the switch. */
    public boolean isActive() {
        return !m_selection.isEmpty();
    }
}
