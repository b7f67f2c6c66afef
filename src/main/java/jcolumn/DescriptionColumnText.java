/*
 * Builds a row's sort text by concatenating the contract details, the symbol suffix for
 * derivatives, expiry and strike when the details have an expiry, and then the row description.
 */
package jcolumn;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jcolumn.sort.SortKey;

import jfix.InstrumentDetails;

final class DescriptionColumnText extends SortKey
{
  @Override
  public String describe(ClientContext ctx)
  {
    StringBuffer buf = new StringBuffer();
    MarketDataContract contract = ctx.getContract();
    // A row without a contract sorts by the empty string.
    if (contract == null)
      return buf.toString();

    buf.append(contract.getDetails());
    InstrumentDetails instrument = ctx.getContract().getDetails();
    boolean last = instrument.isDerivative();
    if (last)
      buf.append(contract.getSymbolSuffix());
    last = ctx.getContract().getDetails().hasExpiry();
    if (last)
    {
      buf.append(contract.getExpiry());
      buf.append(contract.getStrike());
    }
    buf.append(DescriptionColumn.getDescription(ctx, true));
    return buf.toString();
  }
}
