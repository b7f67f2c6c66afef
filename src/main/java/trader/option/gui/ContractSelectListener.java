/*
 * Reacts to a contract picked in the option contract editor: contracts already in the option chain
 * are ignored, and the others go to the tab manager and are then selected in the option trader.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.configuration.data.QuoteElement;
import trader.tab.OpenMode;

import obtator.jutils.CollectionUtils;

class ContractSelectListener implements ActionListener
{
	final OptionContractEditor editor;
	
	private ContractSelectListener(OptionContractEditor editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		QuoteElement element = editor.getSelectedElement();
		// Handling stops when nothing is selected or the element has no contract.
		if (element == null || !element.hasContract()) return;
		
		MarketDataContract contract = element.getContract();
		List<MarketDataContract> holding = OptionContractEditor.getOptionTrader(editor).getChain().getContracts();
		if (!CollectionUtils.isNullOrEmpty(holding))//跳过列表中已有的合约
		{
			for (MarketDataContract ct : holding)
			{
				if (MarketDataContract.isSame(contract, ct))
					return;
			}
		}

		// When the tab manager returns a result, the box shows the last selection again with
		// events suspended, so the reset does not run this listener again.
		if (OptionContractEditor.getAppContext().getTrader().getTabManager().open(ErrorLog.listOf(new MarketDataContract[]{contract}), OpenMode.DEFAULT) != null) 
		{
			editor.suspendEvents();
			try
			{
				editor.setSelectedItem(editor.getLastSelected());
			}
			finally
			{
				// Events resume in the finally block, so they come back even if setSelectedItem
				// throws.
				editor.resumeEvents();
			}
		}
		
		// The contract is selected whether or not the tab manager returned a result.
		OptionContractEditor.getOptionTrader(editor).selectContract(contract, null);
	}

	ContractSelectListener(OptionContractEditor editor, EditorPopupListener tag)
	{
		this(editor);
	}
}
