package scanner;

/**
 * How a scanner panel shows its results: beside the table a side panel of columns (the complex
 * layout), and in it the list of the columns.
 */
public class ScannerPreferences {
    private final boolean m_complexLayout;

    private final boolean m_columnListEnabled;

    public ScannerPreferences(boolean complexLayout, boolean columnListEnabled) {
        m_complexLayout = complexLayout;
        m_columnListEnabled = columnListEnabled;
    }

    public boolean isComplexLayout() {
        return m_complexLayout;
    }

    public boolean isColumnListEnabled() {
        return m_columnListEnabled;
    }
}
