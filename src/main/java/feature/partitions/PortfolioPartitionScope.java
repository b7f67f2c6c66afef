package feature.partitions;

/**
 * The scope of a portfolio partition, shown by the display name of its {@link Partition}.
 */
public interface PortfolioPartitionScope {

    /**
     * DEFAULT is the partition's own name; LONG_DESCRIPTION adds the account code where several
     * accounts are shown.
     */
    enum DisplayNameType {
        DEFAULT,
        LONG_DESCRIPTION
    }
}
