/*
 * Sorts watchlists by name in String.compareTo order, so "Zeta" comes before "alpha".
 */
package feature.watchlist;

import java.util.Comparator;

final class WatchlistNameComparator implements Comparator<Watchlist> {
   final WatchlistList owner;
   
   WatchlistNameComparator(final WatchlistList list) {
      this.owner = list;
   }

   public int compare(Watchlist o1, Watchlist o2) {
      return o1.getName().compareTo(o2.getName());
   }

}
