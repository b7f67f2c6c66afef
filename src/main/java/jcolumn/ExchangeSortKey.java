/*
 * Sorts rows by the exchange text that ExchColumn reports for the row.
 */
package jcolumn;

import jclient.ClientContext;

import jcolumn.sort.SortKey;

final class ExchangeSortKey extends SortKey
{
  @Override
  public String describe(ClientContext ctx)
  {
    return ExchColumn.getExchange(ctx);
  }
}
