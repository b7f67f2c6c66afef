package scanner.permission;

/**
 * Access level the server gives a scan type, filter or value in the scanner parameters.
 */
public enum ScannerAccessLevel {
    DEFAULT,
    ALLOWED,
    UNRESTRICTED,
    RESTRICTED,
    DENIED
}
