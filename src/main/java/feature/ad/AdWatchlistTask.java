/*
 * Runnable that opens the watchlist quote matrix through WatchlistAnnouncement.
 */
package feature.ad;

import feature.selector.WatchlistAnnouncement;

class AdWatchlistTask implements Runnable {
   final AdToolDescriptor owner;

   AdWatchlistTask( AdToolDescriptor owner ) {
      this.owner = owner;
   }

   @Override public void run() {
      WatchlistAnnouncement.openWatchlistQuoteMatrix();
   }
}
