package feature.company.fundamentals.logic;

/**
 * The model behind a window's contract combo box.
 */
public interface ContractComboModel extends ContractController {
}
