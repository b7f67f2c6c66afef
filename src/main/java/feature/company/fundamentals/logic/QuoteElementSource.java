package feature.company.fundamentals.logic;

import feature.customspread.CustomSpread;

import jclient.Contract;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

/**
 * The quote elements a contract editor shows, and the edits it makes to them.
 */
public interface QuoteElementSource {
  ArQuoteElements getQuoteElements();

  void replaceContract(Object contractID, Contract dataContract);

  void removeElement(QuoteElement quoteElement);

  void addSpread(CustomSpread customSpread);
}
