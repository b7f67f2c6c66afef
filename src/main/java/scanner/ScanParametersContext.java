package scanner;

/**
 * Where the scanner parameters are asked for.
 */
public enum ScanParametersContext {
    Default,
    MosaicScanner
}
