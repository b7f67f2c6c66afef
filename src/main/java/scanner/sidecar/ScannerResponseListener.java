package scanner.sidecar;

/**
 * Hears when the sidecar scanner manager has new scanner parameters.
 */
public interface ScannerResponseListener extends ResponseListener {
}
