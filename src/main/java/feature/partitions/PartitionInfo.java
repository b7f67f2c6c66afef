package feature.partitions;

/**
 * The value of a partition as the fields that show it read it.
 */
public class PartitionInfo extends PartitionValue {

    public PartitionInfo(double amount, String label) {
        super(amount, label);
    }

    public String getLabelText() {
        return getLabel();
    }
}
