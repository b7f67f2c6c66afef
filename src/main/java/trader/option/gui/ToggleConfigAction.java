/*
 * Inverts the config-enabled flag in the page's option trader config and then fires its change
 * notifier; firing after the set means listeners read the updated flag.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;
import trader.option.data.OptionTraderConfig;

class ToggleConfigAction extends TaggedActionHandler
{
	final OptionQuoteTable owner;
	
	ToggleConfigAction(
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
		config.setConfigEnabled(!OptionTraderPage.configOf(owner.panel).isConfigEnabled());
		OptionTraderPage.configOf(owner.panel).getChangeNotifier().fire();
	}
	
}
