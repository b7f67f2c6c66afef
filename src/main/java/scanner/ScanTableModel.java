package scanner;

/**
 * A table model whose rows are the result of a scan.
 */
public interface ScanTableModel {
    /** The scan whose result the rows show; null while there is none. */
    ScannerItem getScanState();
}
