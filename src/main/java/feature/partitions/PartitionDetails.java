package feature.partitions;

/**
 * The value of a partition as the strategy rules read it.
 */
public class PartitionDetails extends PartitionInfo {

    public PartitionDetails(double amount, String label) {
        super(amount, label);
    }
}
