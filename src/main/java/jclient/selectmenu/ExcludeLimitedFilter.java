/*
 * A MenuFilter that rejects only the LIMITED instrument kind and accepts every group name.
 */
package jclient.selectmenu;

import jfix.InstrumentDetails;

final class ExcludeLimitedFilter implements MenuFilter {
  @Override
  public boolean accepts(InstrumentDetails kind) {
    return kind != InstrumentDetails.LIMITED;
  }

  @Override
  public boolean acceptsGroup(String g) {
    return true;
  }
}
