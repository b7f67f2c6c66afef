/*
 * Chooses which contract fields describe a security. Listed instruments get one fixed list,
 * directed instruments get another, and any other type uses the tags the security supplies itself.
 * PnlCurvesColumns exposes an instance as FIELD_PROVIDER, which the header panel and the tab title
 * formatter both read.
 */
package ia.pnlcurves;

import java.util.Collections;
import java.util.List;

import jclient.ContractFieldTag;

import jcolumn.FieldTagSource;

import jfix.InstrumentDetails;
import jfix.SecurityInfo;

import jutils.ErrorLog;

class ContractFieldProvider implements FieldTagSource {

   /**
    * Listed instruments are identified by their listing exchange.
    */
   private static final List<ContractFieldTag> standardFieldTags = ErrorLog.listOf(new ContractFieldTag[] {
         ContractFieldTag.TICKER,
         ContractFieldTag.LISTING_EXCHANGE,
         ContractFieldTag.IB_CLASSIFIER,
         ContractFieldTag.EXPIRATION_DATE,
         ContractFieldTag.STRIKE_PRICE
   });

   /**
    * Directed instruments show asset class and the directed exchange in place of the listing
    * exchange.
    */
   private static final List<ContractFieldTag> directedFieldTags = ErrorLog.listOf(new ContractFieldTag[] {
         ContractFieldTag.TICKER,
         ContractFieldTag.ASSET_CLASS,
         ContractFieldTag.IB_CLASSIFIER,
         ContractFieldTag.EXPIRATION_DATE,
         ContractFieldTag.STRIKE_PRICE,
         ContractFieldTag.DIRECTED_EXCHANGE
   });


   @Override public List<ContractFieldTag> getFieldTags(SecurityInfo contractInfo) {

      // With no security, the result is an empty list rather than null, so callers can iterate it
      // without a check.
      if( contractInfo == null ) {
         return Collections.emptyList();
      }

      List<ContractFieldTag> rv;

      if( contractInfo.getInstrumentType() == InstrumentDetails.LISTED)
      {
         rv = standardFieldTags;

      } else if( contractInfo.getInstrumentType() == InstrumentDetails.DIRECTED) {

         rv = directedFieldTags;

      } else {
         // Every instrument type other than listed or directed falls back to the security's own
         // default tags.
         rv = contractInfo.getDefaultFieldTags();
      }

      return rv;
   }
}
