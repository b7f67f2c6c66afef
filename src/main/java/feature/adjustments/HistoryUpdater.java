/*
 * Response parser that turns each line into an Adjustment and adds it to the owning router's
 * history. Lines that parse to null are skipped.
 */
package feature.adjustments;

import feature.mt.shared.history.Adjustment;

class HistoryUpdater implements ResponseParser {

   final AdjustmentResponseRouter owner;

   private HistoryUpdater( AdjustmentResponseRouter owner ) {
      super();
      this.owner = owner;
   }

   @Override
   public void handle( String line ) {
      Adjustment adjustment = Adjustment.parse( line );
      if( adjustment != null ) {
         AdjustmentResponseRouter.historyOf( this.owner ).adjustments().add( adjustment );
      }
   }

   /**
    * Package-visible constructor; the marker argument is ignored.
    */
   HistoryUpdater( AdjustmentResponseRouter owner, AccessMarker marker ) {
      this( owner );
   }
}
