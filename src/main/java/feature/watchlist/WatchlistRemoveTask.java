/*
 * Deferred task that closes every page showing a removed watchlist, then removes its layout unless
 * that layout is a preset or base one, and repaints the panel.
 */
package feature.watchlist;

import feature.configure.plugins.custom.panel.PanelRepainter;

import java.util.Iterator;
import java.util.List;

import jcolumn.Layout;

import trader.qx.WatchlistEntries;
import trader.tab.FramedPage;

final class WatchlistRemoveTask implements Runnable {
   final Watchlist watchlist;
   final WatchlistActionHandler owner;
   
   WatchlistRemoveTask(final WatchlistActionHandler owner, Watchlist watchlist) {
      this.owner = owner;
      this.watchlist = watchlist;
   }

   public void run() {
	   List<FramedPage> items = WatchlistEntries.forWatchlist(watchlist);
      // With no open pages the task stops here, so neither the layout removal nor the panel
      // repaint happens.
      if (items.isEmpty()) {
         return;
      }

      for(Iterator<FramedPage> it = items.iterator(); it.hasNext();) {
    	  FramedPage currentEntry = it.next();
    	  currentEntry.getFrame().removePage(currentEntry.getPage());
      }

      Layout layout = LayoutTracker.context().getLayoutMgr().find(this.watchlist.getContent().getLayoutName());
      WatchlistActionHandler.detachLayout(this.owner, layout);
      
      PanelRepainter.refresh();
   }
}
