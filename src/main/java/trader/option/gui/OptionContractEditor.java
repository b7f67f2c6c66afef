/*
 * Contract combo box for the option trader, backed by a history model. Picking an item runs the
 * select listener, an action in the text editor runs the editor listener, and popups of this box
 * and of the controller's selector get their own listeners. Static accessors let the package
 * listeners reach the controller and the application context.
 */
package trader.option.gui;

import java.awt.event.ActionListener;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.SelectorComboBox;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditor;
import veldaren.contract.ContractPopupListener;

import trader.option.OptionTraderController;

public class OptionContractEditor extends ContractComboBox
{
	private final ContractPopupListener popupListener;
	
	/**
	 * Field initializers run after the super constructor and before the body, so both listeners
	 * exist when the body registers them.
	 */
	private final ActionListener contractListener = new ContractEditorActionListener(this, null);
	
	private final ActionListener selectListener = new ContractSelectListener(this, null);

	private final OptionTraderController optionEngine;

	
	private static final AppContext appContext() 
	{
		return AppContext.getInstance();
	}
	
	public OptionContractEditor(OptionTraderController optionTrader) {
		super(new ContractHistoryModel(null));
		// The contract editor is set before the listeners below are added to it.
		init();
		
		popupListener = new ContractPopupListener(this);
		
		setEditorId(ContractEditor.ID.OPTION_TRADER);
		setDefaultContract(MarketDataContract.DEFAULT);		
		
		optionEngine = optionTrader;
		
		SelectorComboBox optionSelector = optionEngine.getSelector();		
		// Without a selector, the editor popup listener is not attached.
		if (optionSelector != null)
			optionSelector.addPopupMenuListener(new EditorPopupListener(this));
		
		addActionListener(selectListener);
		
		addEditorActionListener(contractListener);
		
		addPopupMenuListener(popupListener);
	}

	static OptionTraderController getOptionTrader(OptionContractEditor editor)
	{
		return editor.optionEngine;
	}

	static AppContext getAppContext()
	{
		return appContext();
	}
}
