/*
 * Mutable holder of price sets and messages keyed by scenario, plus chart bounds. It starts with
 * empty maps and unit bounds from (0,0) to (1,1), and reset returns to that state. processPriceSet
 * spreads one price set across every close-price scenario, or records a missing-scan message for
 * each of them when the set is empty.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.ClosePriceScenario;
import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.geom.Rectangles;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import jutils.ErrorLog;
import jutils.data.Triple;

import calvarel.ia.TheoreticalPriceSet;

class PriceScanResults extends
    Triple<Map<Scenario, TheoreticalPriceSet>, Map<Scenario, String>,
      Rectangle2D> {

  /**
   * Starting bounds; reset and setBounds(null) restore them via setRect on the instance's own
   * rectangle.
   */
  private static final Rectangle2D DEFAULT_BOUNDS = new Rectangle2D.Double(
      0.0, 0.0, 1.0, 1.0);

  /**
   * Shared placeholder whose processPriceSet answers every price set with UNKNOWN_CONTRACT.
   */
  public static final PriceScanResults EMPTY = new EmptyPriceScanResults();

  public Map<Scenario, TheoreticalPriceSet> getPriceSets() {
    return getFirst();
  }

  public Map<Scenario, String> getMessages() {
    return getSecond();
  }

  public Rectangle2D getBounds() {
    return getThird();
  }

  public PriceScanResults() {
    super(new HashMap<Scenario, TheoreticalPriceSet>(),
        new HashMap<Scenario, String>(), Rectangles.copy(DEFAULT_BOUNDS));
  }

  public void reset() {
    getPriceSets().clear();
    getMessages().clear();
    getBounds().setRect(DEFAULT_BOUNDS);
  }

  public void setBounds(Rectangle2D bounds) {
    // Null restores the default unit bounds.
    getBounds().setRect(ErrorLog.firstNonNull(bounds, DEFAULT_BOUNDS));
  }

  public void setBounds(double x, double y, double x2, double y2) {
    // Corners may be given in any order. For example, (3, 5, 1, 2) gives x from 1 to 3 and y from
    // 2 to 5.
    getBounds().setFrameFromDiagonal(x, y, x2, y2);
  }

  public TpsHolder.ProcessResult processPriceSet(TheoreticalPriceSet set) {
    // An empty set gives every close-price scenario the "Missing_price_scan" message key and
    // reports FAILURE; stored price sets are left as they were.
    if (set.isEmpty()) {
      Map<Scenario, String> messages = getMessages();
      for (ClosePriceScenario s : ClosePriceScenario.ALL) {
        messages.put(s, "Missing_price_scan");
      }
      return TpsHolder.ProcessResult.FAILURE;
    }
    Map<Scenario, TheoreticalPriceSet> priceSets = getPriceSets();
    // The same set object is stored under each close-price scenario, and NEW_DATA is returned even
    // when that set was already stored.
    for (ClosePriceScenario s : ClosePriceScenario.ALL) {
      priceSets.put(s, set);
    }
    return TpsHolder.ProcessResult.NEW_DATA;
  }

}
