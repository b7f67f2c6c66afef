/*
 * Symbol entry row for the fund comparison, held at a fixed height of 60 and using a
 * MutualFundSymbolEditor, built on the same fundamentals model, as its combo box.
 */
package feature.mutualfundcomparison;

import feature.company.fundamentals.logic.FundamentalsModel;

import veldaren.contract.ContractComboBox;
import veldaren.wintab.SymbolEntryPanel;
import veldaren.wintab.TabContext;

public class MutualFundSymbolEntryPanel extends SymbolEntryPanel {
	private static final int rowHeight	= 60;
	
	public MutualFundSymbolEntryPanel(TabContext model) {
		super(model);
		
		setFixedHeight(rowHeight);		
	}

	@Override
	protected ContractComboBox createComboBox(FundamentalsModel model) {
		return new MutualFundSymbolEditor(model);			
	}
}
