package scanner;

/**
 * A scan result once the subscription has handled it: the response and the rows it kept.
 */
public class ScanCompletion {
    private final ScanResponse m_response;

    private final Contracts m_contracts;

    public ScanCompletion(ScanResponse response, Contracts contracts) {
        m_response = response;
        m_contracts = contracts;
    }

    public ScanResponse getResponse() {
        return m_response;
    }

    public Contracts getContracts() {
        return m_contracts;
    }
}
