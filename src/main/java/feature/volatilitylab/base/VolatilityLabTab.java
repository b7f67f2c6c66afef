package feature.volatilitylab.base;

import trader.tab.PanelPlacement;
import trader.tab.TemplateCache;

/**
 * The tab of the volatility lab: it shows the panel of a content as the main panel of the
 * template window.
 */
public class VolatilityLabTab implements TabHolder {
	@SuppressWarnings("unchecked")
	@Override
	public void applyTemplate(TemplateCache cache, VolatilityLabContent content) {
		cache.addPanel(content.createPanel(content.getFacade()), PanelPlacement.MAIN);
		cache.completeSetup();
	}
}
