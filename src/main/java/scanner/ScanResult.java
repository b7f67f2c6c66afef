package scanner;

import belvalio.ScannerContent;

/**
 * The last result of a scan: what was scanned for, and the contracts found.
 */
public class ScanResult {
    private final ScannerContent m_definition;

    private final Contracts m_contracts;

    public ScanResult(ScannerContent definition, Contracts contracts) {
        m_definition = definition;
        m_contracts = contracts == null ? Contracts.EMPTY : contracts;
    }

    /** The content of the scan, which names its scan type. */
    public ScannerContent getDefinition() {
        return m_definition;
    }

    public Contracts getContracts() {
        return m_contracts;
    }
}
