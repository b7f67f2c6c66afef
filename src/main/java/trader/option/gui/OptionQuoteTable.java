/*
 * Quote table for the option trader page. It uses the option trader font and a default size of 6,
 * drops order updates that the base class marks as ignored, and puts three toggle actions ahead of
 * the inherited ones.
 */
package trader.option.gui;

import feature.font.FontType;

import java.util.ArrayList;
import java.util.Collection;

import jclient.AppContext;

import belvalio.IContentProvider;

import trader.action.ActionHandler;
import trader.common.ActionKeys;
import trader.common.OrderList;
import trader.common.data.table.TablePeer;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteTableBase;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.TraderConfig;

class OptionQuoteTable extends QuoteTableBase
{
	/**
	 * Page whose configuration the toggle actions read and change.
	 */
	final OptionTraderPage panel;
	
	OptionQuoteTable(OptionTraderPage panel, AppContext context, IContentProvider configMgr,TraderConfig traderConfig, TablePeer peer, HotkeyHandler handler)
	{
		super(context, configMgr,traderConfig, peer, handler);
		this.panel = panel;
	}
	
	@Override
	protected FontType getTableFontType()
	{
		return FontType.OPTION_TRADER;
	}
	
	@Override
	protected int getDefaultSize() 
	{
		return 6;
	}	
	
	@Override
	public void updateOrders(OrderList orders) 
	{
		// Orders for which isIgnored is true never reach the base update.
		if (isIgnored(orders)) return;
		super.updateOrders(orders);
	}	
	
	@Override
	public Collection<ActionHandler> getActions(boolean includeOtherData)
	{
		Collection <ActionHandler> actions = super.getActions(includeOtherData);
		
		ToggleConfigAction toggleOptionConfigAction = new ToggleConfigAction(this, TimeTagLabels.TOGGLE_CONFIG, ActionKeys.TOGGLE_CONFIG); 
		ShowButtonsPanelAction toggleButtonAction = new ShowButtonsPanelAction(this, "Show_buttons_panel", ActionKeys.SHOW_BUTTONS_PANEL);
		ToggleSettingAction toggleSettingAction = new ToggleSettingAction(this, TimeTagLabels.TOGGLE_SETTING, ActionKeys.TOGGLE_SETTING);
		// A new list is built so the toggles come first, in the order settings, buttons panel,
		// config, followed by every base action in its own order.
		Collection <ActionHandler> result = new ArrayList <ActionHandler>();
		result.add(toggleSettingAction);
		result.add(toggleButtonAction);
		result.add(toggleOptionConfigAction);
		result.addAll(actions);
		return result;
	}

}
