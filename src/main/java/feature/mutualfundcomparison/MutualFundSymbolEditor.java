package feature.mutualfundcomparison;

import feature.company.fundamentals.logic.FundamentalsModel;

import veldaren.contract.ContractComboBox;

/**
 * The symbol editor of the fund comparison's entry row: a contract combo box over the row's
 * model, ready for input once built.
 */
class MutualFundSymbolEditor extends ContractComboBox {
	MutualFundSymbolEditor(FundamentalsModel model) {
		super(model);
		init();
	}
}
