/*
 * Caches adjustment history over a date span that only grows, and serves sub-ranges of it. update
 * widens the cached start and end to cover the given start date through today and merges the
 * incoming history in. rangeFor returns a copy limited to a given start through today, or null
 * when the cache does not cover that span. Both public methods are synchronized on the instance,
 * so the shared start, end and history are read and changed under one lock.
 */
package feature.adjustments;

import java.util.Iterator;

import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentHistory;
import feature.mt.shared.history.HistoryEntries;
import feature.mt.shared.history.HistoryEntry;

import jutils.DayDate;

public class HistoryRangeFilter {
   private DayDate start;
   private DayDate end;
   private final AdjustmentHistory history = new AdjustmentHistory();

   public DayDate getStart() {
      return this.start;
   }

   public synchronized AdjustmentHistory rangeFor( String range ) {
      DayDate s = parseDate( range );
      DayDate e = currentDate();
      // Null means a miss: nothing has been cached yet, the requested start is earlier than the
      // cached start, or today is past the cached end.
      if( this.start == null || this.end == null || s.before( this.start ) || e.after( this.end ) ) {
         return null;
      }

      AdjustmentHistory rangeHistory = new AdjustmentHistory();
      copyRange( this.history, rangeHistory, s, e );
      return rangeHistory;
   }

   /**
    * Entries dated between s and e are copied first, and dest is refreshed before the adjustments
    * are filtered.
    */
   static void copyRange( AdjustmentHistory source, AdjustmentHistory dest, DayDate s, DayDate e ) {
      copyEntriesRange( source.entries(), dest.entries(), s, e );
      dest.refresh();

      Iterator iterator = source.adjustments().iterator();
      while( iterator.hasNext() ) {
         Adjustment adjustment = (Adjustment)iterator.next();
         // "-1" marks an open date
         DayDate from = "-1".equals( adjustment.startDate() ) ? null : parseDate( adjustment.startDate() );
         DayDate to = "-1".equals( adjustment.endDate() ) ? null : parseDate( adjustment.endDate() );

         // An adjustment with both dates open is kept. Otherwise it is kept when either date lies
         // between s and e. With an end date set and neither date inside, it is dropped. With only
         // a start date set, it is kept when that start precedes s; for example, a start one year
         // before s keeps it, because it runs on past s.
         boolean inRange;
         if( from == null && to == null ) {
            inRange = true;
         } else if( from != null && from.isBetween( s, e ) ) {
            inRange = true;
         } else if( to != null && to.isBetween( s, e ) ) {
            inRange = true;
         } else if( to != null ) {
            inRange = false;
         } else {
            inRange = from.before( s );
         }

         // The contains check stops an adjustment from being added twice.
         if( inRange && !dest.adjustments().contains( adjustment ) ) {
            dest.adjustments().add( adjustment );
         }
      }
      // finish is called once, after every addition.
      dest.adjustments().finish();
   }

   private static void copyEntriesRange( HistoryEntries source, HistoryEntries dest, DayDate s, DayDate e ) {
      for( HistoryEntry hist : source ) {
         DayDate date = parseDate( hist.value().date() );
         if( date.isBetween( s, e ) && !dest.contains( hist ) ) {
            dest.put( hist.key(), hist.value() );
         }
      }
   }

   public synchronized void update( AdjustmentHistory source, String start ) {
      DayDate s = parseDate( start );
      DayDate e = currentDate();

      // These flags record which edges of the cached span moved, and that choice decides how the
      // two histories are merged.
      boolean startUpdated = false;
      boolean endUpdated = false;

      if( this.start == null ) {
         this.start = s;
         startUpdated = true;
      } else if( s.before( this.start ) ) {
         this.start = s;
         startUpdated = true;
      }

      if( this.end == null ) {
         this.end = e;
         endUpdated = true;
      } else if( e.after( this.end ) ) {
         this.end = e;
         endUpdated = true;
      }

      // When both edges move, the new span covers the old one and the source is copied in whole.
      // When neither edge moves, nothing is merged.
      if( startUpdated && endUpdated ) {
         this.history.copyFrom( source );
      } else {
         // Only the start moved: the cached data is merged into the source first, and the combined
         // source is then copied back.
         if( startUpdated ) {
            copyAll( this.history, source );
            this.history.copyFrom( source );
         }

         // Only the end moved: the source data is merged into the cache, which is then refreshed.
         if( endUpdated ) {
            copyAll( source, this.history );
            this.history.refresh();
         }
      }
   }

   /**
    * Adds the entries and adjustments from source that dest lacks; dest is not refreshed or
    * finished here.
    */
   private static void copyAll( AdjustmentHistory source, AdjustmentHistory dest ) {
      copyEntries( source.entries(), dest.entries() );

      Iterator iterator = source.adjustments().iterator();
      while( iterator.hasNext() ) {
         Adjustment adjustment = (Adjustment)iterator.next();
         if( !dest.adjustments().contains( adjustment ) ) {
            dest.adjustments().add( adjustment );
         }
      }
   }

   private static void copyEntries( HistoryEntries source, HistoryEntries dest ) {
      for( HistoryEntry hist : source ) {
         if( !dest.contains( hist ) ) {
            dest.add( hist );
         }
      }
   }

   public static DayDate parseDate( String value ) {
      return DayDate.parse( value );
   }

   public static DayDate currentDate() {
      return DayDate.now();
   }

   @Override
   public String toString() {
      return String.valueOf( this.history );
   }
}
