package trader.option.gui;

import belvalio.AbstractContent;

/**
 * Brings the link check box and the volatility menu item in line with the page's content when
 * the content changes.
 */
class PageContentListener implements AbstractContent.IContentListener {
	final OptionTraderPage page;

	PageContentListener(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void contentChanged() {
		OptionTraderPage.contentChanged(page);
	}
}
