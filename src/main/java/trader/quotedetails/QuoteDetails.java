package trader.quotedetails;

import trader.common.factory.ToolWindow;

/**
 * The service behind the quote details panels of the session: the model of the entry they show.
 */
public class QuoteDetails implements ToolWindow, QuoteDetailsContext {
	private final QuoteDetailsModel m_model = new QuoteDetailsModel();

	@Override
	public QuoteDetailsModel model() {
		return m_model;
	}
}
