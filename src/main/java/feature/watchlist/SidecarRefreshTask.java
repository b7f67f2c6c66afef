/*
 * Deferred task that refreshes the model of the page behind the sidecar window's quote matrix tab.
 */
package feature.watchlist;

final class SidecarRefreshTask implements Runnable {
   final WatchlistSidecarWindow window;
   
   SidecarRefreshTask(WatchlistSidecarWindow window) {
      this.window = window;
   }

   public void run() {
      WatchlistSidecarWindow.matrixOf(this.window).getPage().getModel().refresh();
   }
}
