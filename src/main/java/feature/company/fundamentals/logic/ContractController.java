package feature.company.fundamentals.logic;

/**
 * The contract selector model of a window whose contract the user picks.
 */
public interface ContractController extends ContractSelectorModel {
}
