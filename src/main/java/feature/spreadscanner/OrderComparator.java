package feature.spreadscanner;

/**
 * Holds the best ScanEntry seen so far; subclasses define "better" through compare(current key,
 * candidate key).
 */
abstract class OrderComparator {

    private ScanEntry current;

    abstract boolean compare(DesktopUtils b1, DesktopUtils b2);

    // Takes the given entry unless the current one is better; returns the entry that was not kept.
    ScanEntry swapCurrent(ScanEntry value) {
        if (!SpreadScannerRequestField.bypass) {
            // The first entry is always taken, since there is nothing to compare it against.
            if (current != null && !isBetterThan(value)) {
                return value;
            }
        }
        return swap(value);
    }

    private boolean isBetterThan(ScanEntry value) {
        DesktopUtils b1 = this.current.getKey();
        DesktopUtils b2 = value.getKey();
        // A null key on either side counts as not better, so the current entry is kept.
        if (b1 == null
                || (!SpreadScannerRequestField.bypass && b2 == null)) {
            return false;
        }
        return compare(b1, b2);
    }

    private ScanEntry swap(ScanEntry value) {
        // Returns the entry it replaced; this is null on the first call.
        ScanEntry swapped;
        if (!SpreadScannerRequestField.bypass) {
            swapped = this.current;
        } else {
            swapped = this.current;
        }
        this.current = value;
        return swapped;
    }
}
