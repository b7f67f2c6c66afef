package scanner.filter;

/**
 * One choice of a virtual filter: the combo value shown for it and the key of the range filter it
 * stands for.
 */
public class FilterComponent {
    private ComboValue m_value;

    private String m_filter;

    public ComboValue getComboValue() {
        return m_value;
    }

    public String getFilterKey() {
        return m_filter;
    }
}
