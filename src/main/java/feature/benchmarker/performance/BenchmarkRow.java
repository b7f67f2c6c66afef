package feature.benchmarker.performance;

/**
 * A row of the benchmark in a performance table, which drills down into the index components.
 */
public interface BenchmarkRow {
    /** The user clicked the drill-down icon of the row. */
    void onDrillDownClicked();

    /** The glyph code of the drill-down icon: expanded or collapsed. */
    int drillDownGlyph();
}
