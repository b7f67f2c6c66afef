package jalrorio;

import jfix.InstrumentDetails;

/**
 * The kind of a filled-in leg row: an option leg or a stock leg, with the code that the row's
 * type box gives it.
 */
enum LegType {
   OPTION('1', InstrumentDetails.OPTION),
   STOCK('0', InstrumentDetails.STOCK);

   private final char code;
   private final InstrumentDetails instrumentType;

   LegType(char code, InstrumentDetails instrumentType) {
      this.code = code;
      this.instrumentType = instrumentType;
   }

   char getCode() {
      return this.code;
   }

   InstrumentDetails getInstrumentType() {
      return this.instrumentType;
   }

   static LegType fromCode(char code) {
      return code == STOCK.code ? STOCK : OPTION;
   }
}
