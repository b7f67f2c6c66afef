/*
 * Supplies a contract's prices as the quote record holds them; the only derived value is the
 * bid/ask mid. Each getter reads the current record again: it takes the contract's quote snapshot
 * for the stored keep-alive preference, then picks the record for the stored TopView. So no record
 * is kept in this class between calls. A missing price is reported as the sentinel
 * Double.MAX_VALUE, which callers must test for before using the value as a number. These guards
 * are bypassed whenever the shared NormalSizeDisplay.SKIP_CHECKS switch is set.
 */
package feature.market;

import java.awt.Component;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.TopView;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;
import jclient.record.SizeRecord;

import belvalio.DisplayType;

import jutils.ErrorLog;

import trader.common.FontUtil;

public class NormalDisplay implements DisplayMode {
   /**
    * The contract, view and preference are set once in the constructor and together select which
    * record every getter reads.
    */
   private final MarketDataContract contract;
   private final TopView view;
   private final KeepAlivePreference preference;

   protected MarketDataContract getContract() {
      return this.contract;
   }

   protected KeepAlivePreference getPreference() {
      return this.preference;
   }

   protected QuoteRecord getRecord() {
      // Looks the record up through a fresh snapshot on every call, so consecutive getters in one
      // caller may see different updates.
      return this.getSnapshot().getRecord(this.view);
   }

   protected PriceSnapshot getSnapshot() {
      return this.contract.getQuoteData().getSnapshot(this.preference);
   }

   public NormalDisplay(MarketDataContract contract, TopView view, KeepAlivePreference preference) {
      this.contract = contract;
      this.view = view;
      this.preference = preference;
   }

   @Override
   public String toString() {
      return "NormalDisplay: conid=" + this.contract.getConid() + " view=" + this.view;
   }

   @Override
   public double getBid() {
      // The switch is read from NormalSizeDisplay, so one static flag controls the guards of both
      // display classes.
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      if (!skip) {
         if (!record.hasBidPrice()) {
            // Double.MAX_VALUE marks "no bid", distinguishing it from a real price of zero.
            return Double.MAX_VALUE;
         }
      }

      return record.getBidPrice();
   }

   @Override
   public String getBidText() {
      return this.getRecord().getBidPriceText();
   }

   @Override
   public double getPreviousBid() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      // The previous SizeRecord can be null when no earlier update exists; that case yields the
      // MAX_VALUE sentinel.
      SizeRecord previous = this.getRecord().getPrevious();
      if (!skip) {
         if (previous == null) {
            return Double.MAX_VALUE;
         }
      }

      return previous.getBidPrice();
   }

   @Override
   public double getAsk() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      if (!skip) {
         if (!record.hasAskPrice()) {
            return Double.MAX_VALUE;
         }
      }

      return record.getAskPrice();
   }

   @Override
   public String getAskText() {
      return this.getRecord().getAskPriceText();
   }

   @Override
   public double getPreviousAsk() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      SizeRecord previous = this.getRecord().getPrevious();
      if (!skip) {
         if (previous == null) {
            return Double.MAX_VALUE;
         }
      }

      return previous.getAskPrice();
   }

   @Override
   public double getLast() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      if (!skip) {
         if (!record.hasLastPrice()) {
            return Double.MAX_VALUE;
         }
      }

      return record.getLastPrice();
   }

   /**
    * Unlike getLast, this has no presence check, so whatever the record returns is passed through
    * as is.
    */
   public double getLastTradePrice() {
      return this.getRecord().getLastTradePrice();
   }

   @Override
   public String getLastText() {
      return this.getRecord().getLastPriceText();
   }

   @Override
   public String getLastTradeText() {
      return this.getRecord().getLastTradePriceText();
   }

   @Override
   public double getPreviousLast() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      SizeRecord previous = this.getRecord().getPrevious();
      if (!skip) {
         if (previous == null) {
            return Double.MAX_VALUE;
         }
      }

      return previous.getLastPrice();
   }

   @Override
   public double getPreviousReference() {
      // Reference price of the previous record, with the same null-previous sentinel as the other
      // previous-value getters.
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      SizeRecord previous = this.getRecord().getPrevious();
      if (!skip) {
         if (previous == null) {
            return Double.MAX_VALUE;
         }
      }

      return previous.getReferencePrice();
   }

   @Override
   public double getMid() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      // Both prices are read before validation; the average is taken only if both pass
      // PriceSnapshot.isValid, e.g. bid 10.0 and ask 10.5 give 10.25.
      double bid = record.getBidPrice();
      double ask = record.getAskPrice();
      boolean valid = PriceSnapshot.isValid(bid);
      if (!skip) {
         // An invalid bid returns the sentinel at once, so the ask check runs only for a valid
         // bid.
         if (!valid) {
            return Double.MAX_VALUE;
         }

         valid = PriceSnapshot.isValid(ask);
      }

      return valid ? (bid + ask) / 2.0D : Double.MAX_VALUE;
   }

   @Override
   public double getHigh() {
      // High and low are passed through with no presence check, unlike bid, ask, last and close.
      return this.getRecord().getHighPrice();
   }

   @Override
   public String getHighText() {
      return this.getRecord().getHighPriceText();
   }

   @Override
   public double getLow() {
      return this.getRecord().getLowPrice();
   }

   @Override
   public String getLowText() {
      return this.getRecord().getLowPriceText();
   }

   @Override
   public double getClose() {
      boolean skip = NormalSizeDisplay.SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      if (!skip) {
         if (!record.hasClosePrice()) {
            return Double.MAX_VALUE;
         }
      }

      return record.getClosePrice();
   }

   @Override
   public boolean isBidFlagged() {
      return this.getRecord().isBidFlagged();
   }

   @Override
   public boolean isAskFlagged() {
      return this.getRecord().isAskFlagged();
   }

   @Override
   public void applyFont(Component component) {
      // Replaces the component's font with the FontUtil-adjusted version of its current font.
      component.setFont(FontUtil.adjustFont(component.getFont()));
   }

   @Override
   public DisplayType getDisplayType() {
      return DisplayType.NORMAL;
   }

   @Override
   public void explain() {
      // Logs a note that this mode performs no calculation.
      ErrorLog.log(
         "this is normal display mode, what you see is what you get; no calculation is performed"
      );
   }

   @Override
   public void destroy() {
   }
}
