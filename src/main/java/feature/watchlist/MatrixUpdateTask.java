/*
 * Deferred task that gives a watchlist and its content to the quote matrix tab behind one framed
 * page whose page did not raise the database change.
 */
package feature.watchlist;

import veldaren.wintab.WindowTabContext;

import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixPage;
import trader.qx.QuoteMatrixTab;
import trader.tab.FramedPage;

final class MatrixUpdateTask implements Runnable {
   final FramedPage item;
   final QuoteMatrixContent content;
   final Watchlist watchlist;
   final WatchlistActionHandler outer;
   
   MatrixUpdateTask(final WatchlistActionHandler outer, FramedPage item, QuoteMatrixContent content, Watchlist watchlist) {
      this.outer = outer;
      this.item = item;
      this.content = content;
      this.watchlist = watchlist;
   }

   public void run() {
      // The framed page must hold a QuoteMatrixPage, or this cast throws ClassCastException.
      WindowTabContext gcd = ((QuoteMatrixPage)this.item.getPage()).getTab();
      // If the tab is of any other kind, the task does nothing.
      if (!(gcd instanceof QuoteMatrixTab)) {
         return;
      }

      ((QuoteMatrixTab)gcd).addWatchlist(this.content, this.watchlist);
   }
}
