package trader.quotedetails;

import belvalio.AbstractContent;

import jclient.record.ContractRecord;

/**
 * The view of the quote details that holds a details panel; it lays itself out again once the
 * panel shows for an entry.
 */
public interface QuoteDetailsDisplay {

	void panelShown(ContractRecord entry);

	/** The content of the window that the view stands in. */
	AbstractContent content();
}
