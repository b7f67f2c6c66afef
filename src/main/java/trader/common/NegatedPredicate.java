/*
 * Accepts a security definition only when it is neither excluded nor invalid.
 */
package trader.common;

import elrelin.SecDef;
import elrelin.SecDefFilter;

final class NegatedPredicate implements SecDefFilter {

  @Override
  public boolean accept(SecDef secDef) {
    return !SecDef.isExcluded(secDef) && !secDef.isInvalid();
  }

}
