/*
 * Static predicates that decide whether a quote, order line or execution already carries
 * identifying attributes, or whether a quote belongs to a special account. Each returns true as
 * soon as one marker is present: the flag, or a primary or secondary key that ErrorLog.isNotEmpty
 * accepts. Order lines also count a non-null timestamp as a marker.
 */
package feature.awaypta;

import jalrotor.def.AccountSpec;

import norrivio.Attributes;

import jclient.Quote;

import talrenex.Execution;
import talrenex.OrderLine;

import jfa.allocations.AllocationParams;

import jutils.ErrorLog;
import jutils.DateTime;

public class AwayPtaChecks {
  public static final boolean hasIdentifier(final Quote message) {
    return ErrorLog.isNotEmpty(message.getAttributes().getPrimaryKey()) || ErrorLog.isNotEmpty(message.getAttributes().getSecondaryKey());
  }

  public static final boolean isSpecialAccount(final Quote message) {
    if (message.getAttributes().isFlagged()) {
      return true;
    }
    // The allocation params are read only when the attribute flag is off, and missing params count
    // as not special.
    final AllocationParams params = message.getAllocationParams();
    return params != null && AccountSpec.isSpecial(params.getSpec());
  }

  public static final boolean isExcluded(final Quote message) {
    // A quote is excluded if either test holds, so the special-account check runs first and
    // short-circuits the key check.
    return isSpecialAccount(message) || hasIdentifier(message);
  }

  public static final boolean hasIdentifierOrder(final OrderLine pos) {
    final Attributes atr = pos.getAttributes();
    final boolean flag = atr.isFlagged();
    final DateTime ts = atr.getTimestamp();
    final String primaryKey = atr.getPrimaryKey();
    final String secondaryKey = atr.getSecondaryKey();
    return flag || ts != null || ErrorLog.isNotEmpty(primaryKey) || ErrorLog.isNotEmpty(secondaryKey);
  }

  public static final boolean hasIdentifierTrade(final Execution trade) {
    return trade.isFlagged() || ErrorLog.isNotEmpty(trade.getPrimaryKey()) || ErrorLog.isNotEmpty(trade.getSecondaryKey());
  }
}
