/*
 * Selectable, allocatable table row for one PTA execution, with no expand state or children of its
 * own. Its order rows are looked up lazily from the session's trade index by execution id and
 * cached until invalidateOrders. When linked to a group, its quantity is its row id minus the
 * allocations the group counts for it. An unlinked row shows no quantity.
 */
package feature.awaypta;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import talrenex.Execution;
import talrenex.DrilldownNode;

import jutils.DateTime;

class AwayPtaParentRow extends AwayPtaRow {
  /**
   * Cached order rows, where null means the next getOrders call queries the trade index again.
   */
  private List<AwayPtaOrderRow> orders;
  private AwayPtaGroupRow parentGroup;

  @Override
  AwayPtaRow.ExpandState getExpandState() {
    return AwayPtaRow.ExpandState.NA;
  }

  @Override
  void toggle() {
  }

  @Override
  List<AwayPtaRow> getChildren() {
    return null;
  }

  @Override
  boolean isSelectable() {
    return true;
  }

  @Override
  boolean canAllocate() {
    return true;
  }

  AwayPtaGroupRow getParentGroup() {
    return this.parentGroup;
  }

  void setParentGroup(final AwayPtaGroupRow group) {
    this.parentGroup = group;
  }

  private static AppContext getSession() {
    return AppContext.getInstance();
  }

  AwayPtaParentRow(final Execution pta) {
    super(pta);
  }

  @Override
  String getParentRef() {
    final DateTime ts = this.getRecord().getExpiryTime();
    return (ts != null) ? DrilldownNode.format(ts) : null;
  }

  private synchronized List<AwayPtaOrderRow> getCachedOrders() {
    return this.orders;
  }

  private synchronized void setCachedOrders(final List<AwayPtaOrderRow> orders) {
    this.orders = orders;
  }

  void invalidateOrders() {
    this.setCachedOrders(null);
  }

  List<AwayPtaOrderRow> getOrders() {
    List<AwayPtaOrderRow> result = this.getCachedOrders();
    if (result == null) {
      result = new ArrayList<AwayPtaOrderRow>();
      // Each execution sharing this row's execution id becomes one order row.
      final List<Execution> tcs = getSession().getExecutionManager().getTradeIndex().findByExecId(this.getExecId());
      for (final Execution tc : tcs) {
        result.add(new AwayPtaOrderRow(tc));
      }
      this.setCachedOrders(result);
    }
    return result;
  }

  String describe() {
    return this.getSideLabel() + " " + this.getLabel() + " " + this.getContractDesc() + "   Time " + this.getFormattedDate() + "   ID " + this.getExecIdText();
  }

  boolean isExpired() {
    final DateTime ts = this.getRecord().getExpiryTime();
    return ts == null || ts.after(new DateTime());
  }

  private int getParentRank() {
    // With no group the rank is MAX_VALUE, which getQuantity treats as unknown.
    return (this.parentGroup != null) ? this.parentGroup.countFor(this) : Integer.MAX_VALUE;
  }

  @Override
  int getDisplayIndex() {
    // The display index equals the remaining quantity, so it is also MAX_VALUE when no quantity
    // can be shown.
    return this.getQuantity();
  }

  // Quantity left after the allocations already counted for this row
  @Override
  int getQuantity() {
    final int rank = this.getParentRank();
    final int pos = this.getRowId();
    // Example: row id 10 and group count 4 give 6; a count of 12 exceeds the row id and yields
    // MAX_VALUE.
    if (rank != Integer.MAX_VALUE && rank <= pos) {
      return pos - rank;
    }
    return Integer.MAX_VALUE;
  }

  @Override
  String getSecondaryRef() {
    final int qty = this.getQuantity();
    return (qty != Integer.MAX_VALUE) ? ("" + qty) : null;
  }
}
