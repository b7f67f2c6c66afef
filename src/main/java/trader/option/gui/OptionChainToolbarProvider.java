/*
 * Roll-capable toolbar provider for the option trader page. Its selection context comes from the
 * page model, and its client contexts come from the session, or from the option defaults when the
 * session has none.
 */
package trader.option.gui;

import jclient.ClientContext;

import pelbetec.selection.Context;

import trader.tab.RollCapable;

class OptionChainToolbarProvider extends RollCapable 
{
	final OptionTraderPage panel;
	
	public OptionChainToolbarProvider(OptionTraderPage panel) {
		super(null, OptionTraderPage.rollOf(panel));
		this.panel = panel;
	}
	
	@Override
	public Context getContext() 
	{
		return OptionTraderPage.modelOf(panel).getSelectionContext();
	}
	
	@Override
	public ClientContext[] getClientContexts() 
	{
		// A null array and an empty array both count as none.
		if (OptionTraderPage.sessionOf(panel).getContexts() != null && OptionTraderPage.sessionOf(panel).getContexts().length > 0)
			return OptionTraderPage.sessionOf(panel).getContexts();
		return OptionTraderPage.optionsOf(panel).getDefaultContexts();
	}
}
