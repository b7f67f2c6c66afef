package feature.partitions.ui;

/**
 * How the portfolio page groups its positions: not at all, by model and then contract, or by
 * contract and then model.
 */
public enum PortfolioPartitionPage$PartitionMode {
    NO_PARTITION,
    MODEL_TO_CONTRACT,
    CONTRACT_TO_MODEL
}
