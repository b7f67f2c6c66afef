package trader.quotedetails;

/**
 * What the quote details panels work with: the model of the selected entry.
 */
public interface QuoteDetailsContext {

	QuoteDetailsModel model();
}
