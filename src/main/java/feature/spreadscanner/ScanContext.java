package feature.spreadscanner;

/**
 * The environment that a strategy scan runs in: the table that requests it and hands it to its
 * rows and to the market that a scan is priced against.
 */
public interface ScanContext {
}
