package feature.partitions;

/**
 * What an {@link InvestmentModelBuilder} does with its model; any action but DIVEST invests.
 */
public enum InvestmentModelAction {
    DELETE,
    DIVEST
}
