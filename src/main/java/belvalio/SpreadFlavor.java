package belvalio;

import trader.tab.TabHost;
import trader.tab.Tabable;

/**
 * What a spread window trades; a spread content keeps it to set up its tab again.
 */
public enum SpreadFlavor
{
	FUTURES_SPREADS;

	/** Makes the tab of the host show the content. */
	public void apply(TabHost tab, AbstractContent content)
	{
		Tabable tabable = tab.getTabable();
		if (tabable != null)
		{
			tabable.setContent(content);
		}
	}
}
