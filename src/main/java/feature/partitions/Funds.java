package feature.partitions;

/**
 * An amount of money in a currency, such as the funds available for an investment; as a balance
 * of a partition, the currency is its label.
 */
public class Funds extends PartitionBalance {

    public Funds(double amount, String currency) {
        super(amount, currency);
    }

    public String getCurrency() {
        return getLabel();
    }

    @Override
    public String toString() {
        return getAmount() + " " + getCurrency();
    }
}
