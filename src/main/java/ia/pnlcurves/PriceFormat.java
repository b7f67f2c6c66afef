package ia.pnlcurves;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import jclient.MarketDataContract;

import jmarketrules.PriceRule;

import trader.common.PriceRounding;

/**
 * Formats prices of an underlying rounded to its price rule, in the underlying's number format.
 */
class PriceFormat extends NumberFormat {
   private final PriceRule rule;
   private final NumberFormat format;

   PriceFormat(PriceRule rule, MarketDataContract underlying) {
      this.rule = rule;
      this.format = MarketDataContract.getPriceFormat(underlying);
   }

   @Override
   public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
      return format.format(PriceRounding.round(rule, number), toAppendTo, pos);
   }

   @Override
   public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
      return format((double) number, toAppendTo, pos);
   }

   @Override
   public Number parse(String source, ParsePosition parsePosition) {
      return format.parse(source, parsePosition);
   }
}
