package portfolio;

import feature.partitions.ui.PortfolioPartitionPage$PartitionMode;

/**
 * The pages of the portfolio window and what each of them offers.
 */
public enum PortfolioPageType {
    PortfolioPage(PortfolioPartitionPage$PartitionMode.NO_PARTITION, true, true, false),
    PartitionGroupedByStrategy(PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT, true, true, false),
    PartitionGroupedByContract(PortfolioPartitionPage$PartitionMode.CONTRACT_TO_MODEL, true, true, false),
    ModelsByAccount(null, false, true, false),
    GroupedByModels(null, false, false, false),
    GroupedByMoneyManagers(null, false, false, false),
    ModelSetupPage(null, false, false, false),
    InvestmentPage(null, false, false, true),
    ReAllocationPage(null, false, false, true);

    private final PortfolioPartitionPage$PartitionMode partitionMode;
    private final boolean positions;
    private final boolean selectable;
    private final boolean orders;

    PortfolioPageType(PortfolioPartitionPage$PartitionMode partitionMode, boolean positions, boolean selectable,
            boolean orders) {
        this.partitionMode = partitionMode;
        this.positions = positions;
        this.selectable = selectable;
        this.orders = orders;
    }

    /** The partition mode of a positions page; null for the other pages. */
    public PortfolioPartitionPage$PartitionMode partitionMode() {
        return partitionMode;
    }

    /** The market value panel is shown on the positions pages. */
    public boolean supportsMktValPanel() {
        return positions;
    }

    /** Order details can be shown beside positions and beside generated orders. */
    public boolean supportsOrderDetails() {
        return positions || orders;
    }

    /** The pages that generate orders always show the orders panel. */
    public boolean mustShowOrdersPanel() {
        return orders;
    }

    public boolean supportFilter() {
        return selectable;
    }

    public boolean supportViewSelector() {
        return selectable;
    }
}
