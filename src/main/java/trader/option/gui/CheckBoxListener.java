/*
 * Each time the page check box fires, its state is copied into the model's check state, and then
 * ErrorLog refreshes the page data.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;

class CheckBoxListener implements ActionListener 
{
	final OptionTraderPage panel;
	
	CheckBoxListener(OptionTraderPage panel) 
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent ae) 
	{
		OptionTraderPage.modelOf(panel).getCheckState().setSelected(OptionTraderPage.checkBoxOf(panel).isSelected());
		ErrorLog.refresh(OptionTraderPage.dataOf(panel));
	}
}
