package scanner;

/**
 * A product type of the scanner parameters, such as stocks: the instrument types that belong to
 * it are scanned as its groups.
 */
public class ScannerProductType implements ScannerListItem {
    private final String m_code;

    private final String m_description;

    public ScannerProductType(String code, String description) {
        m_code = code;
        m_description = description;
    }

    @Override
    public String getCode() {
        return m_code;
    }

    @Override
    public String getName() {
        return m_code;
    }

    public String getDescription() {
        return m_description;
    }
}
