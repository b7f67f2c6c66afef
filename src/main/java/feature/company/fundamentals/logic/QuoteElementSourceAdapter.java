package feature.company.fundamentals.logic;

import feature.customspread.CustomSpread;

import jclient.Contract;

import trader.configuration.data.QuoteElement;

/**
 * A quote element source that ignores edits; subclasses override the edits they support.
 */
public abstract class QuoteElementSourceAdapter implements QuoteElementSource {
  @Override
  public void replaceContract(Object contractID, Contract dataContract) { }

  @Override
  public void removeElement(QuoteElement quoteElement) { }

  @Override
  public void addSpread(CustomSpread customSpread) { }
}
