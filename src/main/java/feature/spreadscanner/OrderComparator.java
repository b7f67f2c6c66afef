package feature.spreadscanner;

/**
 * Holds the best ResolvedLeg seen so far; subclasses define "better" through compare(current key,
 * candidate key).
 */
abstract class OrderComparator {

    private ResolvedLeg current;

    abstract boolean compare(SpreadLegDefinition b1, SpreadLegDefinition b2);

    /** The best entry seen so far, or null before the first. */
    ResolvedLeg getCurrent() {
        return current;
    }

    // Takes the given entry unless the current one is better; returns the entry that was not kept.
    ResolvedLeg swapCurrent(ResolvedLeg value) {
        if (!SpreadScannerRequestField.bypass) {
            // The first entry is always taken, since there is nothing to compare it against.
            if (current != null && !isBetterThan(value)) {
                return value;
            }
        }
        return swap(value);
    }

    private boolean isBetterThan(ResolvedLeg value) {
        SpreadLegDefinition b1 = this.current.getDefinition();
        SpreadLegDefinition b2 = value.getDefinition();
        // A null key on either side counts as not better, so the current entry is kept.
        if (b1 == null
                || (!SpreadScannerRequestField.bypass && b2 == null)) {
            return false;
        }
        return compare(b1, b2);
    }

    private ResolvedLeg swap(ResolvedLeg value) {
        // Returns the entry it replaced; this is null on the first call.
        ResolvedLeg swapped;
        if (!SpreadScannerRequestField.bypass) {
            swapped = this.current;
        } else {
            swapped = this.current;
        }
        this.current = value;
        return swapped;
    }
}
