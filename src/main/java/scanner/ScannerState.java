package scanner;

/**
 * The state of the scanner parameters in the registry.
 */
public enum ScannerState {
    INITIAL,
    READY
}
