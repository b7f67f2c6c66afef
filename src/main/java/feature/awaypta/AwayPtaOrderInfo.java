/*
 * Snapshot of an order line's identifying attributes plus a running allocation count per account.
 * update copies the flag, timestamp and both keys from the order line each time. It then credits
 * the secondary key's account with only the allocated quantity not already recorded, so repeated
 * updates with the same total do not double count.
 */
package feature.awaypta;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import talrenex.OrderLine;

import jutils.ErrorLog;
import jutils.DateTime;

public final class AwayPtaOrderInfo {
  private boolean flagged;
  private DateTime timestamp;
  private String primaryKey;
  private String secondaryKey;
  /**
   * Keyed by normalized account number; callers see it only through an unmodifiable view.
   */
  private Map<String, Integer> counts;

  public AwayPtaOrderInfo() {
    this.counts = new HashMap<String, Integer>();
  }

  public boolean isFlagged() {
    return this.flagged;
  }

  public DateTime getTimestamp() {
    return this.timestamp;
  }

  public String getPrimaryKey() {
    return this.primaryKey;
  }

  public String getSecondaryKey() {
    return this.secondaryKey;
  }

  public Map<String, Integer> getCounts() {
    return Collections.unmodifiableMap(this.counts);
  }

  private void setFlagged(final boolean flag) {
    this.flagged = flag;
  }

  private void setTimestamp(final DateTime ts) {
    this.timestamp = ts;
  }

  private void setPrimaryKey(final String key) {
    this.primaryKey = key;
  }

  private void setSecondaryKey(final String key) {
    this.secondaryKey = key;
  }

  public void update(final OrderLine pos) {
    final boolean flag = pos.getAttributes().isFlagged();
    final DateTime ts = pos.getAttributes().getTimestamp();
    final String primaryKey = pos.getAttributes().getPrimaryKey();
    final String secondaryKey = pos.getAttributes().getSecondaryKey();
    this.setFlagged(flag);
    this.setTimestamp(ts);
    this.setPrimaryKey(primaryKey);
    this.setSecondaryKey(secondaryKey);
    this.addCount(secondaryKey, pos.getAllocatedQuantity());
  }

  // Adds only the part of countAlloc not yet covered by the stored counts
  private void addCount(final String accountNumber, final int countAlloc) {
    // A zero allocation or an empty account adds nothing.
    if (countAlloc == 0 || ErrorLog.isEmpty(accountNumber)) {
      return;
    }
    int sum = 0;
    for (final Map.Entry<String, Integer> entry : this.counts.entrySet()) {
      final Integer val = entry.getValue();
      sum += ((val != null) ? val : 0);
    }
    // Example: stored counts {A=3, B=1} and countAlloc 6 give sum 4 and delta 2, so the key gains
    // 2; a second call with 6 finds delta 0 and stops.
    final int delta = countAlloc - sum;
    // A shrinking allocation never lowers the stored counts.
    if (delta <= 0) {
      return;
    }
    final String key = OrderLine.normalizeKey(accountNumber, false);
    final Integer oldVal = this.counts.get(key);
    final int newVal = delta + ((oldVal == null) ? 0 : oldVal);
    this.counts.put(key, newVal);
  }
}
