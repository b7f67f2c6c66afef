/*
 * Table row that groups one or more parent rows under a collapsible header and derives its totals
 * from them. The constructor enlists the given parent as the first child, and addChild links each
 * child back to this group. Parent rows later use that link to ask countFor for their allocations.
 * getChildren flattens the parents and their order rows into one sorted list and caches it until
 * invalidateChildren clears both this cache and every child's order cache.
 */
package feature.awaypta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import talrenex.OrderLine;

public class AwayPtaGroupRow extends AwayPtaRow {
  private AwayPtaRow.ExpandState expandState;
  private final List<AwayPtaParentRow> children;
  private final AwayPtaParentRow parent;
  /**
   * Sorted flat list of parents and their orders, where null means it must be rebuilt; it is read
   * and written only through the synchronized accessors.
   */
  private List<AwayPtaRow> cachedChildren;

  @Override
  AwayPtaRow.ExpandState getExpandState() {
    return this.expandState;
  }

  @Override
  boolean isSelectable() {
    return false;
  }

  @Override
  boolean canAllocate() {
    return false;
  }

  AwayPtaGroupRow(final AwayPtaParentRow parent) {
    super(parent.getRecord());
    this.expandState = AwayPtaRow.ExpandState.COLLAPSED;
    this.children = new ArrayList<AwayPtaParentRow>();
    this.parent = parent;
    this.addChild(parent);
  }

  final void addChild(final AwayPtaParentRow child) {
    this.children.add(child);
    child.setParentGroup(this);
  }

  void setExpandState(final AwayPtaRow.ExpandState expandState) {
    this.expandState = expandState;
  }

  @Override
  void toggle() {
    // Any other state, such as NA, is left unchanged.
    switch (this.expandState) {
      case COLLAPSED: {
        this.expandState = AwayPtaRow.ExpandState.EXPANDED;
        break;
      }
      case EXPANDED: {
        this.expandState = AwayPtaRow.ExpandState.COLLAPSED;
        break;
      }
    }
  }

  @Override
  String getParentRef() {
    return this.parent.getParentRef();
  }

  // Integer.MAX_VALUE marks a quantity that cannot be shown
  @Override
  int getQuantity() {
    int total = 0;
    int filled = 0;
    for (final AwayPtaParentRow pr : this.children) {
      total += pr.getRowId();
      final List<AwayPtaOrderRow> orders = pr.getOrders();
      if (orders != null) {
        for (final AwayPtaOrderRow or : orders) {
          // Fill rows do not reduce the total.
          if (or.isFillRow()) {
            continue;
          }
          filled += or.getRowId();
        }
      }
    }
    // Example: children with row ids 10 and 5 and non-fill orders with ids 4 and 3 give 15 - 7 =
    // 8; if the orders summed to 16 the result would be negative and MAX_VALUE is returned.
    final int result = total - filled;
    if (result >= 0) {
      return result;
    }
    return Integer.MAX_VALUE;
  }

  @Override
  int getDisplayIndex() {
    int result = 0;
    for (final AwayPtaParentRow pr : this.children) {
      result += pr.getRowId();
    }
    return result;
  }

  @Override
  String getSecondaryRef() {
    final int qty = this.getQuantity();
    // The sentinel maps to null, which the default renderer paints as an empty cell.
    return (qty != Integer.MAX_VALUE) ? ("" + qty) : null;
  }

  @Override
  List<AwayPtaRow> getChildren() {
    List<AwayPtaRow> result = this.getCachedChildren();
    if (result == null) {
      result = new ArrayList<AwayPtaRow>();
      result.addAll(this.children);
      for (final AwayPtaParentRow pr : this.children) {
        final List<AwayPtaOrderRow> orders = pr.getOrders();
        if (orders != null) {
          result.addAll(orders);
        }
      }
      // Sorting uses AwayPtaRow's natural ordering over the combined list, so parents and orders
      // may interleave instead of staying grouped per parent.
      Collections.sort(result);
      this.setCachedChildren(result);
    }
    return result;
  }

  private synchronized List<AwayPtaRow> getCachedChildren() {
    return this.cachedChildren;
  }

  private synchronized void setCachedChildren(final List<AwayPtaRow> rows) {
    this.cachedChildren = rows;
  }

  void invalidateChildren() {
    this.setCachedChildren(null);
    for (final AwayPtaParentRow pr : this.children) {
      pr.invalidateOrders();
    }
  }

  @Override
  boolean isSameRow(final AwayPtaRow other) {
    return this.getOrderId() == other.getOrderId();
  }

  @Override
  int getKeyHash() {
    // Hash uses only the order id, matching isSameRow.
    return new Long(this.getOrderId()).hashCode();
  }

  @Override
  String getExecIdText() {
    return "" + this.getOrderId();
  }

  public int countFor(final AwayPtaParentRow parentPta) {
    // The key is normalized with the same call AwayPtaOrderInfo uses for its count keys.
    final String key = OrderLine.normalizeKey(parentPta.getExecId(), false);
    int result = 0;
    for (final AwayPtaRow row : this.getChildren()) {
      // Parent rows report canAllocate true and are skipped, so the cast below only meets order
      // rows; the group itself is never in this list.
      if (row.canAllocate()) {
        continue;
      }
      final AwayPtaOrderRow order = (AwayPtaOrderRow) row;
      if (order.isFillRow()) {
        continue;
      }
      final Map<String, Integer> details = order.getRecord().getAllocationCounts();
      if (details == null) {
        continue;
      }
      final Integer count = details.get(key);
      if (count == null) {
        continue;
      }
      result += count;
    }
    return result;
  }
}
