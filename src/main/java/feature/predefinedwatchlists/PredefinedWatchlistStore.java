/*
 * In-memory store of predefined watchlists that notifies ListenableDatabase listeners. The whole
 * list is swapped through an AtomicReference. Each lookup returns
 * PredefinedWatchlist.DEFAULT_INSTANCE on a miss rather than null. Assigning contracts updates a
 * watchlist in place and announces the change on the Swing event thread.
 */
package feature.predefinedwatchlists;

import feature.common.db.AbstractDatabase.ChangeStateType;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.ListenableDatabase;
import feature.watchlist.Watchlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import scanner.Contracts;

/**
 * Stores predefined watchlists in memory.
 */
public class PredefinedWatchlistStore
    extends ListenableDatabase<Watchlist>
{
   /**
    * Shared null-object instance whose lookups always miss.
    */
   public static final PredefinedWatchlistStore EMPTY = new EmptyWatchlistStore();
   private AtomicReference<List<Watchlist>> watchlists;

   public PredefinedWatchlistStore()
   {
      this.watchlists = new AtomicReference<>(Collections.emptyList());
   }

   void setWatchlists(List<PredefinedWatchlist> watchlists)
   {
      // Copies the input and swaps it in whole, so readers see either the old or the new list. It
      // then fires one INSERT per watchlist, in input order, on the calling thread.
      this.watchlists.set(new ArrayList<>(watchlists));
      for ( PredefinedWatchlist w : watchlists ) {
         fireChange(new DatabaseChangeEvent<Watchlist>(ChangeStateType.INSERT, w, null));
      }
   }

   public List<Watchlist> getWatchlists()
   {
      return watchlists.get();
   }

   @Override
   public PredefinedWatchlist findById(Integer uid)
   {
      // setWatchlists accepts only PredefinedWatchlist entries, so the casts in these lookups
      // hold.
      for ( Watchlist w : watchlists.get() ) {
         if ( ErrorLog.areEqual((Object) w.getId(), (Object) uid) ) {
            return (PredefinedWatchlist)w;
         }
      }
      return PredefinedWatchlist.DEFAULT_INSTANCE;
   }

   public PredefinedWatchlist findByName(String name)
   {
      for ( Watchlist w : watchlists.get() ) {
         if ( ErrorLog.areEqual(w.getName(), name) ) {
            return (PredefinedWatchlist)w;
         }
      }
      return PredefinedWatchlist.DEFAULT_INSTANCE;
   }

   public PredefinedWatchlist findByKey(String key)
   {
      // Matches on the sort key, not the name.
      for ( Watchlist w : watchlists.get() ) {
         PredefinedWatchlist wl = (PredefinedWatchlist)w;
         if ( ErrorLog.areEqual(wl.getSortKey(), key) ) {
            return wl;
         }
      }
      return PredefinedWatchlist.DEFAULT_INSTANCE;
   }
   
   PredefinedWatchlist assignContracts(int watchlistId, Contracts contracts)
   {
      // The int id is boxed for findById; a miss yields DEFAULT_INSTANCE, which this path never
      // gives contracts.
      final PredefinedWatchlist wl = findById(watchlistId);
      if(ErrorLog.isSame(wl, PredefinedWatchlist.DEFAULT_INSTANCE)){
         ErrorLog.logWarning("The list of contracts for the predefined watchlist is empty or invalid"); //$NON-NLS-1$
         return wl;
      }
      wl.setContracts(contracts);
      // Contracts are set on the calling thread, while the UPDATE event is posted later to the
      // Swing event thread.
      SwingUtilities.invokeLater(new Runnable()
      {
         @Override
         public void run()
         {
            fireChange(new DatabaseChangeEvent<Watchlist>(ChangeStateType.UPDATE, wl, null));
         }
      });
      
      return wl;
   }
}
