/*
 * Inverts the setting-enabled flag in the page's option trader config and then fires the change
 * notifier, so listeners are told only after the new value is stored.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;
import trader.option.data.OptionTraderConfig;

class ToggleSettingAction extends TaggedActionHandler
{
	final OptionQuoteTable owner;
	
	ToggleSettingAction(
			OptionQuoteTable owner,
			ActionTag tag,
			ActionKey guard)
	{
		super(tag, guard);
		this.owner = owner;
	}

	@Override
	public void perform(ActionEvent event)
	{
		OptionTraderConfig config = OptionTraderPage.configOf(owner.panel);
		config.setSettingEnabled(!OptionTraderPage.configOf(owner.panel).isSettingEnabled());
		OptionTraderPage.configOf(owner.panel).getChangeNotifier().fire();
	}
}
