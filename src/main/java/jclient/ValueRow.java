package jclient;

/**
 * A row of a page that shows the values of an order (its quote) for a contract.
 */
public class ValueRow extends BaseRow {

    /**
     * @param model the page that shows the row
     * @param quote the order whose values the row shows; null for a row without an order
     * @param contract the contract of the row
     */
    public ValueRow(PageModel model, Quote quote, MarketDataContract contract) {
        super(model);
        setQuote(quote);
        setBaseContract(contract);
    }
}
