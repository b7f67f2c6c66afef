package feature.performance.detailswindow;

import belvalio.AbstractContent;

/**
 * The saved content of a portfolio details window. The quote details that such a window shows
 * are its own account's, so they are shown whatever the market data access.
 */
public class PortfolioDetailsContent extends AbstractContent {
	private static final long serialVersionUID = 1L;
}
