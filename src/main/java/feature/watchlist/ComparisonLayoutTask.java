/*
 * Runnable that the action handler queues through ErrorLog.runOnEventThread; it finds the
 * comparison's layout by name and hands it to the handler's removal, which keeps preset and base
 * layouts.
 */
package feature.watchlist;

import jcolumn.Layout;

final class ComparisonLayoutTask implements Runnable {
   final ChartComparison comparison;
   final WatchlistActionHandler outer;
   
   ComparisonLayoutTask(final WatchlistActionHandler outer, ChartComparison comparison) {
      this.outer = outer;
      this.comparison = comparison;
   }

   public void run() {
      Layout layout = LayoutTracker.context().getLayoutMgr().find(this.comparison.getLayoutName());
      WatchlistActionHandler.detachLayout(this.outer, layout);
   }
}
