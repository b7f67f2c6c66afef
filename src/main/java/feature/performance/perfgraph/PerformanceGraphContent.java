/*
 * Carries what a performance graph window needs when it is opened or copied. It takes its copy
 * settings from the window manager's slot set and opens itself as a tab through that same slot
 * set. It holds the quote elements for the spread being graphed.
 */
package feature.performance.perfgraph;

import jclient.MarketDataContract;

import belvalio.ContentCopySettings;

import veldaren.wintab.WintabECContextContent;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.TemplateCache;

public class PerformanceGraphContent extends WintabECContextContent {

	@Override
	public ContentCopySettings getCopySettings() {
		return ContentCopySettings.ofFactory(getAppContext().getWindowManager().getSlotSet());
	}

	@Override
	public void openIn(int idGroup, TemplateCache invoker) {
		getAppContext().getWindowManager().getSlotSet().openTabable(invoker,this);
	}

	void addQuoteElement(MarketDataContract spread) {
		// Each call builds a fresh list, so any earlier quote elements are replaced by this single
		// element.
		ArQuoteElements elements = new ArQuoteElements();
		elements.add(QuoteElement.of(spread));
		setQuoteElements(elements);
	}
}
