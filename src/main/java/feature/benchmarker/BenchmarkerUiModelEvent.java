package feature.benchmarker;

/**
 * The changes of the benchmarker's shared display state.
 */
public final class BenchmarkerUiModelEvent {

    public enum Type {
        /** The shared thickness of the bars changed. */
        BAR_BOUNDS
    }

    private BenchmarkerUiModelEvent() {
    }
}
