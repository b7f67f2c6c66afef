/*
 * Contract model that also holds a quote, read and replaced.
 */
package veldaren.wintab;

import jclient.Quote;

public interface WintabQuoteModel extends ContractModel {

	Quote getQuote();
	
	void setQuote(Quote quote);
}
