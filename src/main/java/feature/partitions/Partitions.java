package feature.partitions;

/**
 * The name under which some features reach {@link PartitionContext}.
 */
public final class Partitions extends PartitionContext {
    private Partitions() {
    }
}
