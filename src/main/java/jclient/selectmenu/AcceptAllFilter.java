/*
 * A MenuFilter that accepts every instrument kind and every group name, null included.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;

final class AcceptAllFilter implements MenuFilter {
  @Override
  public boolean accepts(InstrumentDetails kind) {
    return true;
  }

  @Override
  public boolean acceptsGroup(String group) {
    return true;
  }
}
