/*
 * Holds a backtest's performance figures as a map from string keys to numbers, parsed from text of
 * semicolon-separated key=value pairs, and formats them for display. A figure's key is a section
 * prefix (none, Short, Long or Bench) followed by the tag's code. The four format methods look
 * that key up and show a no-value label when the figure is missing, not a valid number, or unset.
 * When the tag allows it, a valid currency is set and absolute mode is on, the figure is scaled by
 * the currency amount and shown as an absolute value.
 */
package feature.backtesting.data;

import feature.portfoliobuilder.ui.BacktestingStrategyPerformanceDetailsTag;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.currency.CurrencyAmount;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class PortfolioDetails {
   public static final String WEIGHT_PREFIX = "WGT";
   private static final String AMOUNT_PREFIX = "Amt";
   private static final String EMPTY_PREFIX = "";
   private static final String SHORT_PREFIX = "Short";
   private static final String LONG_PREFIX = "Long";
   private static final String BENCH_PREFIX = "Bench";
   private static final String ENTRY_SEPARATOR = ";";
   private static final String KEY_VALUE_SEPARATOR = "=";
   private static final String BENCHMARK_CONID_KEY = "BenchmarkConid";
   /**
    * DEFAULT and EMPTY are distinct instances that both start with no values, so only identity
    * tells them apart.
    */
   public static final PortfolioDetails DEFAULT = new PortfolioDetails();
   public static final PortfolioDetails EMPTY = new PortfolioDetails();
   private boolean absolute;
   private CurrencyAmount currency;
   /**
    * LinkedHashMap keeps keys in parse order; a repeated key keeps its first position but takes
    * its last value.
    */
   private final Map<String, Double> values = new LinkedHashMap();

   public Map<String, Double> getValues() {
      return this.values;
   }

   public String getCurrencyCode() {
      return this.currency == null ? null : this.currency.getCurrencyCode();
   }

   public void setCurrency(CurrencyAmount currency) {
      this.currency = currency;
   }

   public void setAbsolute(boolean absolute) {
      this.absolute = absolute;
   }

   private void addAll(Map<String, Double> entries) {
      this.values.putAll(entries);
   }

   /**
    * Absolute display needs all three conditions: a tag that allows it, a non-null valid currency,
    * and absolute mode switched on.
    */
   private boolean isAbsAllowed(BacktestingStrategyPerformanceDetailsTag tag) {
      if (!tag.allowAbsValue()) {
         return false;
      } else if (this.currency == null) {
         return false;
      } else {
         boolean allowed = this.currency.isValid();
         if (!allowed) {
            return false;
         } else {
            allowed = this.absolute;
            return allowed;
         }
      }
   }

   public boolean hasTotalReturn() {
      // The total return is read from its Amt-prefixed key, not from the unprefixed key that
      // formatTotal uses.
      return this.values.get("Amt" + BacktestingStrategyPerformanceDetailsTag.TOTAL_RETURN.tag()) != null;
   }

   public String formatTotal(BacktestingStrategyPerformanceDetailsTag tag) {
      String key = this.buildKey("", tag);
      Double value = this.values.get(key);
      if (value == null) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (!ErrorLog.isValidNumber(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (ErrorLog.isUnset(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else {
         boolean abs = this.isAbsAllowed(tag);
         // Example: a stored 0.05 with a currency amount of 1,000,000 reaches formatAbs as 50,000;
         // otherwise the raw 0.05 goes to format.
         return abs ? tag.formatAbs(value * this.currency.getAmount()) : tag.format(value);
      }
   }

   public String formatShort(BacktestingStrategyPerformanceDetailsTag tag) {
      String key = this.buildKey("Short", tag);
      Double value = this.values.get(key);
      if (value == null) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (!ErrorLog.isValidNumber(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (ErrorLog.isUnset(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else {
         boolean abs = this.isAbsAllowed(tag);
         return abs ? tag.formatAbs(value * this.currency.getAmount()) : tag.format(value);
      }
   }

   public String formatLong(BacktestingStrategyPerformanceDetailsTag tag) {
      String key = this.buildKey("Long", tag);
      Double value = this.values.get(key);
      if (value == null) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (!ErrorLog.isValidNumber(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (ErrorLog.isUnset(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else {
         boolean abs = this.isAbsAllowed(tag);
         return abs ? tag.formatAbs(value * this.currency.getAmount()) : tag.format(value);
      }
   }

   public String formatBench(BacktestingStrategyPerformanceDetailsTag tag) {
      String key = this.buildKey("Bench", tag);
      Double value = this.values.get(key);
      if (value == null) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (!ErrorLog.isValidNumber(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else if (ErrorLog.isUnset(value)) {
         return TimeTagLabels.NO_VALUE.text();
      } else {
         boolean abs = this.isAbsAllowed(tag);
         return abs ? tag.formatAbs(value * this.currency.getAmount()) : tag.format(value);
      }
   }

   private String buildKey(String prefix, BacktestingStrategyPerformanceDetailsTag tag) {
      String key = prefix + tag.tag();
      boolean abs = this.isAbsAllowed(tag);
      return abs ? key : key;
   }

   public int getBenchmarkConid() {
      Double conid = this.values.get("BenchmarkConid");
      if (conid == null) {
         // Integer.MAX_VALUE stands for a conid that is missing or not a valid number.
         return Integer.MAX_VALUE;
      } else {
         boolean valid = ErrorLog.isValidNumber(conid);
         // The stored double is truncated to an int.
         return valid ? conid.intValue() : Integer.MAX_VALUE;
      }
   }

   public boolean hasBenchmark() {
      int conid = this.getBenchmarkConid();
      return ErrorLog.isValidInt(conid);
   }

   public static PortfolioDetails parse(String text) {
      LinkedHashMap entries = new LinkedHashMap();
      if (ErrorLog.isNotEmpty(text)) {
         // Example: the text "a=0.1;b=0.2" gives the parts "a=0.1" and "b=0.2", and each part is
         // then split on "=".
         String[] parts = ErrorLog.split(text, ";").toArray(new String[0]);
         int count = parts.length;

         for(int i = 0; i < count; ++i) {
            String part = parts[i];

            try {
               String[] pair = ErrorLog.split(part, "=").toArray(new String[0]);
               // A part that lacks a value or holds a non-number throws here; it is logged and
               // skipped, so the remaining parts still parse.
               entries.put(pair[0], Double.parseDouble(pair[1]));
            } catch (Exception e) {
               ErrorLog.logError("BTT: failed to parse portfolio detail: " + part);
            }
         }
      }

      PortfolioDetails details = new PortfolioDetails();
      details.addAll(entries);
      return details;
   }
}
