package scanner;

/**
 * How a scanner column shows its value.
 */
public enum DisplayType {
    VALUE("V"),
    LABEL("L"),
    DISABLED("-");

    private final String m_abbr;

    DisplayType(String abbr) {
        m_abbr = abbr;
    }

    /**
     * The short text shown for the display type in a narrow combo.
     */
    public String abbr() {
        return m_abbr;
    }
}
