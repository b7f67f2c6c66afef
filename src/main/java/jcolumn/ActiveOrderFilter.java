package jcolumn;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import jtable.layout.RowFilter;

/**
 * Accepts rows which have a position whose contract details are
 * {@link InstrumentDetails#SELECTED}.
 */
final class ActiveOrderFilter implements RowFilter
{

  @Override
  public boolean accepts(ClientContext ctx)
  {
    if (ctx == null)
      return false;
    MarketDataContract contract = ctx.getPositionContract();
    
    // Rows with no position or an empty position contract are rejected before details are
    // compared.
    if (!ctx.hasPosition() || MarketDataContract.isEmpty(contract))
      return false;
    
    // Identity comparison against the SELECTED constant.
    return contract.getDetails() == InstrumentDetails.SELECTED;
  }

}
