/*
 * Presents sizes and order quantities at their natural scale: sizes come back as recorded, and the
 * normalize and rounding methods pass values through. Size getters read the current QuoteRecord
 * again through the contract's snapshot for the stored preference and view. Tick-direction getters
 * compare current data with the previous SizeRecord, giving ZERO_TICK when there is no earlier
 * nonzero value or no change. Ladder builders get integer candidates from a PriceRule, or nineteen
 * steps around an anchor, and format each through formatPrice. Order checks need a positive whole
 * quantity before deferring to the contract's order size rules.
 */
package feature.market;

import elradex.LocationSource;

import jalrotor.Formatters;

import norrivio.Attribute;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.Quote;
import jclient.TopView;
import jclient.order.CalculationIntent;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;
import jclient.record.SizeRecord;

import jmarketrules.PriceRule;

import belvalio.SizeDisplayType;

import jutils.ErrorLog;
import jutils.NumberFormats;

import trader.common.FontUtil;

public class NormalSizeDisplay implements ISizeDisplay {
   /**
    * Nineteen rows, matching the offsets 9 down to -9 walked by the limited ladder builders.
    */
   private static final int DISPLAY_LIMIT = 19;
   private static final double EPSILON = 1.0E-6D;
   /**
    * Pattern 0.## prints at most two decimals and drops trailing zeros, e.g. 100.0 prints as 100
    * and 1.5 as 1.5.
    */
   private static final DecimalFormat PRICE_FORMAT = new NumberFormats("0.##");
   private final MarketDataContract contract;
   private final TopView view;
   private final KeepAlivePreference preference;
   /**
    * Public mutable switch read by this class and by NormalDisplay; when true, the presence and
    * validity guards are bypassed.
    */
   public static boolean SKIP_CHECKS = false;

   protected MarketDataContract getContract() {
      return this.contract;
   }

   protected KeepAlivePreference getPreference() {
      return this.preference;
   }

   protected QuoteRecord getRecord() {
      // Fetches a fresh snapshot each call; nothing is cached in this object.
      return this.getSnapshot().getRecord(this.view);
   }

   protected PriceSnapshot getSnapshot() {
      return this.contract.getQuoteData().getSnapshot(this.preference);
   }

   protected static AppContext getSettings() {
      // Application-wide settings singleton, used here for the ladder row count.
      return AppContext.getInstance();
   }

   public NormalSizeDisplay(MarketDataContract contract, TopView view, KeepAlivePreference preference) {
      this.contract = contract;
      this.view = view;
      this.preference = preference;
   }

   @Override
   public String toString() {
      return "NormalSizeDisplay for [" + this.contract.getConid() + "]";
   }

   private double toSafeSize(int size) {
      boolean skip = SKIP_CHECKS;
      if (!skip) {
         // Integer.MAX_VALUE from the record is treated as "no size" and mapped to the
         // Double.MAX_VALUE sentinel.
         if (size == Integer.MAX_VALUE) {
            return Double.MAX_VALUE;
         }
      }

      return size;
   }

   @Override
   public SizeDisplayType getSizeDisplayType() {
      return SizeDisplayType.NORMAL;
   }

   @Override
   public ISizeDisplay.UpdateType getVolume() {
      boolean skip = SKIP_CHECKS;
      PriceSnapshot snapshot = this.getSnapshot();
      // The previous record comes from the quote data, while the current volume comes from the
      // snapshot for this preference.
      SizeRecord previous = this.contract.getQuoteData().getPreviousRecord();
      int value = previous.getVolume();
      if (!skip) {
         // A previous volume of zero counts as no baseline; otherwise value becomes 1 only if the
         // volume changed.
         if (value != 0) {
            value = snapshot.getVolume() != previous.getVolume() ? 1 : 0;
         }
      }

      if (!skip) {
         if (value == 0) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }

         // Direction compares magnitudes: previous 100 with current 150 gives UP_TICK, current 80
         // gives DOWN_TICK, and current 100 stops above as ZERO_TICK.
         value = Math.abs(snapshot.getVolume());
      }

      return value > Math.abs(previous.getVolume()) ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK;
   }

   @Override
   public ISizeDisplay.UpdateType getMidPrice() {
      boolean skip = SKIP_CHECKS;
      PriceSnapshot snapshot = this.getSnapshot();
      SizeRecord previous = this.contract.getQuoteData().getPreviousRecord();
      // Same scheme as getVolume, applied to mid size: zero or unchanged gives ZERO_TICK,
      // otherwise the larger magnitude decides.
      int value = previous.getMidSize();
      if (!skip) {
         if (value != 0) {
            value = snapshot.getMidSize() != previous.getMidSize() ? 1 : 0;
         }
      }

      if (!skip) {
         if (value == 0) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }

         value = Math.abs(snapshot.getMidSize());
      }

      return value > Math.abs(previous.getMidSize()) ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK;
   }

   @Override
   public double getBidSize() {
      return this.getRecord().getBidSize();
   }

   @Override
   public String getBidSizeText() {
      return this.getRecord().getBidSizeText();
   }

   @Override
   public ISizeDisplay.UpdateType getBidTickType() {
      boolean skip = SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      SizeRecord previous = record.getPrevious();
      // The current bid size is an int value from the record, while getBidSize returns the double
      // form.
      int size = record.getBidSizeValue();
      if (!skip) {
         // With no previous record there is nothing to compare, so the tick is flat.
         if (previous == null) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }
      }

      int changed = previous.getBidSize();
      if (!skip) {
         // A previous bid size of zero gives ZERO_TICK even if the size is now nonzero; e.g. 0 to
         // 300 stays flat, while 200 to 300 is UP_TICK.
         if (changed == 0) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }

         changed = size != previous.getBidSize() ? 1 : 0;
      }

      // The null test on previous repeats the guard, and the comparison uses absolute values.
      return changed != 0
         ? (previous != null && Math.abs(size) > Math.abs(previous.getBidSize()) ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK)
         : ISizeDisplay.UpdateType.ZERO_TICK;
   }

   @Override
   public double getAskSize() {
      return this.getRecord().getAskSize();
   }

   @Override
   public String getAskSizeText() {
      return this.getRecord().getAskSizeText();
   }

   @Override
   public ISizeDisplay.UpdateType getAskTickType() {
      boolean skip = SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      SizeRecord previous = record.getPrevious();
      // Mirrors getBidTickType on ask sizes: no previous record, a zero previous size or no change
      // gives ZERO_TICK.
      int size = record.getAskSizeValue();
      if (!skip) {
         if (previous == null) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }
      }

      int changed = previous.getAskSize();
      if (!skip) {
         if (changed == 0) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }

         changed = size != previous.getAskSize() ? 1 : 0;
      }

      return changed != 0
         ? (previous != null && Math.abs(size) > Math.abs(previous.getAskSize()) ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK)
         : ISizeDisplay.UpdateType.ZERO_TICK;
   }

   @Override
   public double getLastSize() {
      // Only the last size goes through toSafeSize, so a missing last size reads as
      // Double.MAX_VALUE rather than Integer.MAX_VALUE.
      return this.toSafeSize(this.getRecord().getLastSizeValue());
   }

   @Override
   public String getLastSizeText() {
      return this.getRecord().getLastSizeText();
   }

   @Override
   public ISizeDisplay.UpdateType getLastTickType() {
      boolean skip = SKIP_CHECKS;
      QuoteRecord record = this.getRecord();
      SizeRecord previous = record.getPrevious();
      // Mirrors the bid and ask tick logic on last-trade sizes.
      int size = record.getLastSizeValue();
      if (!skip) {
         if (previous == null) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }
      }

      int changed = previous.getLastSize();
      if (!skip) {
         if (changed == 0) {
            return ISizeDisplay.UpdateType.ZERO_TICK;
         }

         changed = size != previous.getLastSize() ? 1 : 0;
      }

      return changed != 0
         ? (previous != null && Math.abs(size) > Math.abs(previous.getLastSize()) ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK)
         : ISizeDisplay.UpdateType.ZERO_TICK;
   }

   @Override
   public String formatQuote(Quote quote, boolean isBid) {
      return quote.getText(isBid);
   }

   @Override
   public String formatAttribute(Quote quote, Attribute attribute) {
      PriceRule rule = quote.getContract().getPriceRule();
      // Looks up the quote's attribute of the same runtime class as the one passed; the argument
      // only selects the class, and its own value is not used.
      Attribute found = quote.getAttributes().find(attribute.getClass());
      if (!SKIP_CHECKS) {
         if (found == null) {
            // An absent attribute renders as an empty cell instead of failing.
            return "";
         }
      }

      return found.getText(rule, quote);
   }

   @Override
   public int normalizeSize(int size) {
      return size;
   }

   // Whole sizes are shown as integers; fractional sizes only where the contract allows them
   @Override
   public String formatPrice(double price) {
      boolean skip = SKIP_CHECKS;
      // A whole-size contract always truncates to int, e.g. 2.7 becomes 2.
      int value = MarketDataContract.isWholeSize(this.contract) ? 1 : 0;
      if (!skip) {
         if (value == 0) {
            // For other contracts that forbid fractional sizes the value is also truncated.
            value = this.contract.getTradingRules().allowsFractionalSize() ? 1 : 0;
            if (!skip) {
               if (value != 0) {
                  // Where fractions are allowed, a value within 1e-9 of
                  // LocationSource.round(price) is treated as whole; e.g. 3.0 is printed via
                  // PriceRule.format(3), while 2.5 goes through the decimal formatter.
                  value = ErrorLog.isClose(price, LocationSource.round(price), 1.0E-9D) ? 1 : 0;
                  if (!skip) {
                     if (value == 0) {
                        return Formatters.getDecimalFormat().format(price);
                     }

                     value = (int)price;
                  }
               } else {
                  value = (int)price;
               }
            }
         } else {
            value = (int)price;
         }
      }

      // The int is formatted through PriceRule.format.
      return PriceRule.format(value);
   }

   @Override
   public int normalizeLot(int lot) {
      return lot;
   }

   @Override
   public String getRowLabel(Quote quote) {
      return quote.getLabel();
   }

   @Override
   public List<? extends Object> buildPriceLadder(MarketDataContract contract, PriceRule rule, double anchorPrice) {
      boolean skip = SKIP_CHECKS;
      int lotSize = contract.getLotSize();
      // The anchor is truncated to int; the ladder is stepped by the contract's lot size, and its
      // row count comes from settings.
      Vector sizes = rule.buildLadder((int)anchorPrice, lotSize, getSettings().getLadderRows());
      if (contract.hasCustomIncrements()) {
         // Contracts with custom increments get a ladder built from the market rule's increments
         // instead, and the default ladder is discarded.
         sizes = rule.buildCustomLadder((int)anchorPrice, lotSize, getSettings().getLadderRows(), contract.getDetails().getMarketRule().getIncrements());
      }

      Vector labels = new Vector();
      Iterator iterator = sizes.iterator();

      Vector result;
      while (true) {
         if (iterator.hasNext()) {
            Integer size = (Integer)iterator.next();
            result = labels;
            if (!skip) {
               // Each Integer entry becomes a formatted string, so the returned list holds labels
               // only.
               labels.add(this.formatPrice(size.intValue()));
               if (!skip) {
                  continue;
               }
            }
         }

         result = labels;
         break;
      }

      return result;
   }

   @Override
   public List<LabeledValue<Double>> buildLabeledLadder(MarketDataContract contract, PriceRule rule, double anchorPrice) {
      boolean skip = SKIP_CHECKS;
      // Unlike buildPriceLadder, this steps by the order-size increment and keeps the numeric
      // value beside each label.
      int increment = contract.getOrderSizeRules().getIncrement();
      Vector sizes = rule.buildLadder((int)anchorPrice, increment, getSettings().getLadderRows());
      if (contract.hasCustomIncrements()) {
         sizes = rule.buildCustomLadder((int)anchorPrice, increment, getSettings().getLadderRows(), contract.getDetails().getMarketRule().getIncrements());
      }

      Vector entries = new Vector();
      Iterator iterator = sizes.iterator();

      while (iterator.hasNext()) {
         Integer size = (Integer)iterator.next();
         String label = this.formatPrice(size.intValue());
         // Entries whose label is null are dropped, so the result may be shorter than the ladder.
         if (label != null) {
            entries.add(new LabeledValue(new Double(size.intValue()), label));
         }

         if (skip) {
            break;
         }
      }

      return entries;
   }

   @Override
   public List<? extends Object> buildPriceLadderLimited(MarketDataContract contract, PriceRule rule, double anchorPrice, int maxPrice) {
      boolean skip = SKIP_CHECKS;
      // The step is the price rule's increment at the anchor, truncated to int and at least 1, so
      // a fractional or zero increment still advances.
      int step = Math.max((int)rule.getIncrementRule().getIncrement(anchorPrice), 1);
      ArrayList labels = new ArrayList();
      // Offsets run from 9 down to -9, giving descending values from anchor+9*step to
      // anchor-9*step.
      int offset = 9;

      while (true) {
         if (offset > -10) {
            // The anchor is truncated first, e.g. anchor 100.7 with step 5 yields 145 down to 55.
            int size = (int)anchorPrice + step * offset;
            if (!skip) {
               // Values above maxPrice or not above zero are skipped, e.g. anchor 10 and step 5
               // keep only 55 down to 5.
               if (size <= maxPrice && !skip && size > 0) {
                  labels.add(this.formatPrice(size));
               }

               --offset;
               if (!skip) {
                  continue;
               }
            }
         }

         return labels;
      }
   }

   @Override
   public List<LabeledValue<Double>> buildLabeledLadderLimited(MarketDataContract contract, PriceRule rule, double anchorPrice, int maxPrice) {
      boolean skip = SKIP_CHECKS;
      int step = Math.max((int)rule.getIncrementRule().getIncrement(anchorPrice), 1);
      ArrayList entries = new ArrayList();
      int offset = 9;

      while (true) {
         if (offset > -10) {
            // The anchor is not truncated here, so anchor 100.5 with step 5 yields 145.5 down to
            // 55.5, each passed to formatPrice.
            double size = anchorPrice + (step * offset);
            if (!skip) {
               if (size <= maxPrice && !skip && size > 0.0D) {
                  entries.add(new LabeledValue(size, this.formatPrice(size)));
               }

               --offset;
               if (!skip) {
                  continue;
               }
            }
         }

         return entries;
      }
   }

   @Override
   public Object toDisplayValue(double row) {
      // The fractional part is dropped, e.g. 12.9 becomes 12.
      return new Integer((int)row);
   }

   @Override
   public double roundPrice(double price) {
      return price;
   }

   @Override
   public double toTickPrice(double displayValue) {
      return displayValue;
   }

   @Override
   public boolean canSubmitBuy(double quantity, char tif) {
      boolean skip = SKIP_CHECKS;
      // The quantity is rounded to the nearest int, then must be positive and within 1e-6 of that
      // int: 10.0000001 passes as 10, while 10.4 and 0.4 fail.
      int size = (int)Math.round(quantity);
      int result = size;
      if (!skip) {
         if (result <= 0) {
            return false;
         }

         result = ErrorLog.isClose(quantity, size, 1.0E-6D) ? 1 : 0;
      }

      if (!skip) {
         if (result == 0) {
            return false;
         }

         // Only a positive whole size reaches the contract's buy-size rules, checked for
         // submission under the given time-in-force.
         result = this.getContract().getOrderSizeRules().isBuySizeValid(size, CalculationIntent.SUBMIT, tif) ? 1 : 0;
      }

      return (result & 1) != 0;
   }

   @Override
   public boolean canSubmitSell(double quantity, char tif) {
      boolean skip = SKIP_CHECKS;
      // Same steps as canSubmitBuy, ending in the sell-size rules.
      int size = (int)Math.round(quantity);
      int result = size;
      if (!skip) {
         if (result <= 0) {
            return false;
         }

         result = ErrorLog.isClose(quantity, size, 1.0E-6D) ? 1 : 0;
      }

      if (!skip) {
         if (result == 0) {
            return false;
         }

         result = this.getContract().getOrderSizeRules().isSellSizeValid(size, CalculationIntent.SUBMIT, tif) ? 1 : 0;
      }

      return (result & 1) != 0;
   }

   @Override
   public String getDefaultQuantityText() {
      // Formatted with PRICE_FORMAT, so a default of 100.0 shows as 100.
      return PRICE_FORMAT.format(this.contract.getOrderSizeRules().getDefaultQuantity(CalculationIntent.SUBMIT));
   }

   @Override
   public String formatQuantity(boolean useQuantityUnits) {
      return PRICE_FORMAT.format(this.contract.getOrderSizeRules().getQuantity(CalculationIntent.SUBMIT, useQuantityUnits));
   }

   @Override
   public void applyFont(Component component) {
      component.setFont(FontUtil.adjustFont(component.getFont()));
   }

   @Override
   public String formatPriceText(double price) {
      // Price text shares formatPrice, so it follows the same whole-size and fractional rules.
      return this.formatPrice(price);
   }
}
