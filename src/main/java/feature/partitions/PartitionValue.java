package feature.partitions;

/**
 * The value of a partition: the amount of its account and the name it is shown under.
 */
public class PartitionValue {

    private final double amount;
    private final String label;

    public PartitionValue(double amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    public double getAmount() {
        return amount;
    }

    public double amount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label + "=" + amount;
    }
}
