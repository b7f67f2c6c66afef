package feature.partitions;

/**
 * The name under which some features reach {@link PartitionContext}.
 */
public final class PartitionSupport extends PartitionContext {
    private PartitionSupport() {
    }
}
