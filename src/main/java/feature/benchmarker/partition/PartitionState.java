package feature.benchmarker.partition;

/**
 * What the benchmarker knows about the partition that it values.
 */
public interface PartitionState {

    /**
     * True when the partition has to be built again even though its contracts did not change:
     * it was never built, or a position's quantity changed since.
     */
    boolean needsReset();
}
