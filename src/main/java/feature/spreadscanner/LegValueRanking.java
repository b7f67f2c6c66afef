package feature.spreadscanner;

/**
 * Ranks the values of spread legs for the ordering rules of a comparator.
 */
interface LegValueRanking {

    /** Whether the candidate value ranks above the current one. */
    static boolean isBetter(double candidate, double current) {
        return SpreadComparator.greaterThan(candidate, current);
    }
}
