package trader.quotedetails;

/**
 * Hears the changes of a quote details model.
 */
public interface QuoteDetailsListener {

	void onContractEvent(ContractEvent event);
}
