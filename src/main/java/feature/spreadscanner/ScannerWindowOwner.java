package feature.spreadscanner;

/**
 * The owner of the spread scanner's secondary windows, which each window keeps a reference to.
 */
class ScannerWindowOwner {
}
