/*
 * A row action that subscribes each client context row it is applied to.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class ActiveRowSubscriber implements RowAction
{
  @Override
  public void apply(final ClientContext row) {
    row.subscribe();
  }
}
