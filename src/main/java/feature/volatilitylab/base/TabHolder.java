package feature.volatilitylab.base;

import trader.tab.TemplateCache;

/**
 * The tab that shows the volatility lab; it lays a content out as a template says.
 */
public interface TabHolder {
	void applyTemplate(TemplateCache cache, VolatilityLabContent content);
}
