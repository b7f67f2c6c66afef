package feature.benchmarker.contribution;

/**
 * Which end of the contribution ranking a contribution window lists.
 */
public enum BenchmarkerContributionType {
    /** The positions that added most to the portfolio's return. */
    TOP,
    /** The positions that took most from it. */
    BOTTOM
}
