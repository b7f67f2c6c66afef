package scanner;

/**
 * A user of the scanner registry; the registry keeps its cached security definitions while any
 * listener is registered.
 */
public interface ScannerListener {
}
