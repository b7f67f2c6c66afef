/*
 * Handles actions from the option contract editor: typed text goes to the option trader as a
 * symbol to select, and input without text gets the combo box's standard handling.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractTextEditor;

import jutils.ErrorLog;

class ContractEditorActionListener implements ActionListener 
{
	final OptionContractEditor editor;
	
	private ContractEditorActionListener(OptionContractEditor editor)
	{
		this.editor = editor;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) 
	{
		String text = ((ContractTextEditor)editor.getEditor()).getInputText();
		if (!ErrorLog.hasText(text))
		{
			ContractComboBox.handleAction(editor, event);
			return;
		}

		OptionContractEditor.getOptionTrader(editor).selectSymbol(text, editor);
	}

	/**
	 * The tag argument is ignored; it only selects this package constructor.
	 */
	ContractEditorActionListener(OptionContractEditor editor, EditorPopupListener tag)
	{
		this(editor);
	}
}
