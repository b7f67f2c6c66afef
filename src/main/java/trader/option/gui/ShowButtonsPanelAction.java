/*
 * Flips the show-buttons-panel flag in the option trader config of the owning table's page, then
 * fires the config change notifier so listeners see the new value.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.option.data.OptionTraderConfig;

class ShowButtonsPanelAction extends TaggedActionHandler
{
	final OptionQuoteTable owner;
	
	ShowButtonsPanelAction(
			OptionQuoteTable owner,
			String label,
			ActionKey guard)
	{
		super(label, guard);
		this.owner = owner;
	}

	@Override
	public void perform(ActionEvent event)
	{
		OptionTraderConfig config = OptionTraderPage.configOf(owner.panel);
		config.setShowButtonsPanel(!OptionTraderPage.configOf(owner.panel).isShowButtonsPanel());
		OptionTraderPage.configOf(owner.panel).getChangeNotifier().fire();
	}
}
