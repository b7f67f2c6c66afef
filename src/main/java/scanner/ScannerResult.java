package scanner;

/**
 * The result of a scan that a window keeps until it is closed.
 */
public class ScannerResult extends ScanResultSet {
    public ScannerResult(Contracts contracts) {
        super(contracts);
    }
}
