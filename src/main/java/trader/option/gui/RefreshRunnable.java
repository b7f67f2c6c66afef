/*
 * Reloads through the page callback when one is set, then updates toolbar visibility in every
 * case.
 */
package trader.option.gui;

class RefreshRunnable implements Runnable 
{
	final OptionTraderPage panel;
	
	RefreshRunnable(OptionTraderPage panel) 
	{
		this.panel = panel;
	}

	@Override
	public void run() 
	{
		if (OptionTraderPage.callbackOf(panel) != null)
			OptionTraderPage.callbackOf(panel).reload();
		panel.updateToolbarVisibility();
	}
	
}
