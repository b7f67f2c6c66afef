package feature.company.fundamentals.logic;

/**
 * The contract selector model of a fundamentals window.
 */
public interface FundamentalsModel extends ContractSelectorModel {
}
