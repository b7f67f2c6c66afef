package scanner;

/**
 * A scan result as the server sends it: the key of the scan it answers, the scan code and the
 * result rows.
 */
public class ScanResponse {
    private String m_scanKey;

    private String m_scanCode;

    private Contracts m_results;

    public ScanResponse() {
    }

    public ScanResponse(String scanKey, String scanCode, Contracts results) {
        m_scanKey = scanKey;
        m_scanCode = scanCode;
        m_results = results;
    }

    public String getScanKey() {
        return m_scanKey;
    }

    public String getScanCode() {
        return m_scanCode;
    }

    public Contracts getContracts() {
        return m_results;
    }
}
