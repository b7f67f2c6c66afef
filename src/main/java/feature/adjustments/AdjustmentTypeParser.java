package feature.adjustments;

import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentInfo;
import feature.mt.shared.history.AdjustmentType;

import jutils.ErrorLog;

/**
 * Reads the lines of one adjustment type's section into the history. A line is
 * "date,amount,currency,symbol,description"; the symbol and description may be left out. Each
 * entry is keyed by its type and date, so a repeated line replaces the earlier one.
 */
class AdjustmentTypeParser implements ResponseParser {
   final AdjustmentResponseRouter owner;
   final AdjustmentType type;

   AdjustmentTypeParser( AdjustmentResponseRouter owner, AdjustmentType type ) {
      this.owner = owner;
      this.type = type;
   }

   @Override
   public void handle( String line ) {
      String[] parts = line.split( ",", -1 );
      if( parts.length < 3 ) {
         ErrorLog.warn( "Invalid " + this.type + " line: " + line );
         return;
      }
      double amount;
      try {
         amount = Double.parseDouble( parts[1].trim() );
      } catch( NumberFormatException e ) {
         ErrorLog.warn( "Invalid " + this.type + " amount: " + line );
         return;
      }
      String date = parts[0].trim();
      String symbol = parts.length > 3 ? parts[3].trim() : "";
      String description = parts.length > 4 ? parts[4].trim() : "";
      AdjustmentInfo info = new AdjustmentInfo( amount, date, parts[2].trim(), symbol, description, Adjustment.DividendPaymentType.REGULAR,
            this.type.name() );
      AdjustmentResponseRouter.historyOf( this.owner ).entries().put( this.type.name() + ":" + date, info );
   }
}
