/*
 * Routes the lines of an adjustment response to a parser chosen by marker lines. A line that
 * resolves to an AdjustmentType installs an AdjustmentTypeParser for that type, and the line
 * "conc" installs a HistoryUpdater; neither marker is passed on. Every other line goes to the
 * parser installed last, which writes into the history that getHistory returns. A marker line must
 * therefore come before the data lines it governs.
 */
package feature.adjustments;

import feature.mt.shared.history.AdjustmentHistory;
import feature.mt.shared.history.AdjustmentType;

import jutils.ErrorLog;

import obtator.jutils.LineHandler;

public class AdjustmentResponseRouter implements LineHandler {
   private final String concTag = "conc";
   private final AdjustmentHistory history = new AdjustmentHistory();
   private ResponseParser state;

   public AdjustmentHistory getHistory() {
      return this.history;
   }

   @Override
   public void handleLine( String tag ) {
      // a known adjustment type or "conc" only switches the state
      AdjustmentType type = AdjustmentType.resolve( tag );
      if( !ErrorLog.isNull( type ) ) {
         this.state = new AdjustmentTypeParser( this, type );
         return;
      }
      if( "conc".equals( tag ) ) {
         this.state = new HistoryUpdater( this, null );
         return;
      }

      // A data line that arrives before any marker line is logged as an error and dropped.
      if( ErrorLog.isNull( this.state ) ) {
         ErrorLog.error( "Invalid response recieved, state not set :" + tag );
      } else {
         this.state.handle( tag );
      }
   }

   /**
    * Package-level access to the history, used by the installed parsers to store what they parse.
    */
   static AdjustmentHistory historyOf( AdjustmentResponseRouter router ) {
      return router.history;
   }
}
