package feature.backtesting.data;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import jclient.MarketDataContract;
import jclient.currency.CurrencyAmount;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Backtest portfolio settings. Account, period and currency are fixed at construction; details,
 * benchmark, date labels and date are set within the package.
 */
public class BacktestPortfolioConfig {
   private static final String DEFAULT_PERIOD = "1y";
   private static final double DEFAULT_AMOUNT = 1000000.0D;
   /**
    * Shared instance with no account and no template; isCustom treats only this exact instance as
    * not custom.
    */
   public static final BacktestPortfolioConfig EMPTY;
   private final MarketDataContract account;
   private final String period;
   private final CurrencyAmount currency;
   private PortfolioDetails details;
   private MarketDataContract benchmark;
   private Map<Date, String> dateLabels;
   private Date date;
   private BacktestingToolTemplate template;

   public MarketDataContract getAccount() {
      return this.account;
   }

   public MarketDataContract getBenchmark() {
      return this.benchmark;
   }

   public PortfolioDetails getDetails() {
      return this.details;
   }

   public String getPeriod() {
      return this.period;
   }

   /**
    * Without a total-return value in the details, the fixed 1,000,000 is used instead of the
    * currency amount.
    */
   public double getAmount() {
      return this.details.hasTotalReturn() ? this.currency.getAmount() : 1000000.0D;
   }

   public Map<Date, String> getDateLabels() {
      return this.dateLabels;
   }

   public Date getDate() {
      return this.date;
   }

   /** The code of the currency that the backtest's amounts are in. */
   public String currency() {
      return getCurrencyCode();
   }

   public String getCurrencyCode() {
      return this.currency.getCurrencyCode();
   }

   /** The strategy's contract that the backtest charts: the account. */
   public MarketDataContract getContract() {
      return getAccount();
   }

   /** The contract that the backtest is compared with: the benchmark. */
   public MarketDataContract getBasisContract() {
      return getBenchmark();
   }

   /** The amount that the backtest starts with, as {@link #getAmount}. */
   public double getValue() {
      return getAmount();
   }

   /** The dates that carry a message, with the message, as {@link #getDateLabels}. */
   public Map<Date, String> getErrorDates() {
      return getDateLabels();
   }

   /** The code of the currency of the amounts, as {@link #getCurrencyCode}. */
   public String getCurrency() {
      return getCurrencyCode();
   }

   void setDetails(PortfolioDetails details) {
      this.details = details;
   }

   void setBenchmark(MarketDataContract benchmark) {
      this.benchmark = benchmark;
   }

   void setDateLabels(Map<Date, String> dateLabels) {
      this.dateLabels = dateLabels;
   }

   void setDate(Date date) {
      this.date = date;
   }

   public BacktestPortfolioConfig(MarketDataContract account, BacktestingToolTemplate template, CurrencyAmount currency) {
      // Defaults in place before any setter runs.
      this.details = PortfolioDetails.DEFAULT;
      this.benchmark = MarketDataContract.EMPTY;
      this.dateLabels = Collections.emptyMap();
      this.account = account;
      this.template = template;
      String period = null;
      if (this.template != null) {
         period = this.template.getSettings().getString("btTestPeriod");
      }

      // A missing template or an empty stored period falls back to "1y".
      this.period = ErrorLog.isEmpty(period) ? "1y" : period;
      this.currency = currency;
   }

   /**
    * The amount that a backtest starts with: the amount given, or 1,000,000 when none is known.
    */
   static double amountOrDefault(double amount) {
      return ErrorLog.isValid(amount) ? amount : DEFAULT_AMOUNT;
   }

   public static boolean isCustom(BacktestPortfolioConfig config) {
      // Identity comparison: a config with the same contents as EMPTY still counts as custom.
      return config != null && config != EMPTY;
   }

   public String getDescription() {
      // Without a template a fixed no-template label is returned.
      return this.template == null ? TimeTagLabels.NO_TEMPLATE.text() : this.template.getDescription();
   }

   static {
      EMPTY = new BacktestPortfolioConfig(MarketDataContract.EMPTY, null, new CurrencyAmount("", 1000000.0D));
   }
}
