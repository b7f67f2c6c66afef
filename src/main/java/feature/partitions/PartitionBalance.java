package feature.partitions;

/**
 * The value of a partition as its orders read it: the net liquidation of its account and the
 * account's name. {@link PartitionContext#addListener(jalrotor.def.AccountSpec,
 * jutils.async.AsyncListener)} hands its listeners this kind.
 */
public class PartitionBalance extends PartitionDetails {

    public PartitionBalance(double amount, String label) {
        super(amount, label);
    }

    public String getAccountName() {
        return getLabel();
    }

    public Double getValue() {
        return getAmount();
    }
}
