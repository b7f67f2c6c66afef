package solleza.settings;

import solleza.ChartHost;
import solleza.FormatManager;
import solleza.data.SeriesData;
import solleza.freechartbridge.ChartSeries;
import solleza.freechartbridge.ChartLine;
import solleza.update.AskSeriesUpdate;
import solleza.update.BarUpdaterBase;
import solleza.update.BidAskSimpleUpdater;
import solleza.update.BidAskBarUpdater;
import solleza.update.BidSeriesUpdate;
import solleza.update.LabelledUpdater;
import solleza.update.MultiLineUpdater;
import solleza.update.TradesUpdater;
import solleza.update.UpdateContext;
import solleza.update.UpdateLabel;

import jclient.MarketDataContract;

/**
 * A price source fixed by its id, API name, names and the live quote it draws: trades, bid/ask or
 * a labelled price. Its single series is fed by the bar updater of that quote; its two-line form
 * samples bid and ask.
 */
abstract class ColumnPolicy extends PriceSource {

   private final int id;
   private final String apiName;
   private final String shortName;
   private final String longName;
   private final boolean intraday;
   private final UpdateLabel label;

   ColumnPolicy(int id, String apiName, String shortName, String longName, boolean intraday, UpdateLabel label) {
      this.id = id;
      this.apiName = apiName;
      this.shortName = shortName;
      this.longName = longName;
      this.intraday = intraday;
      this.label = label;
   }

   @Override public int getId() {
      return id;
   }

   @Override public String getApiName() {
      return apiName;
   }

   @Override public String getShortName() {
      return shortName;
   }

   @Override public String getLongName() {
      return longName;
   }

   @Override public boolean isIntraday() {
      return intraday;
   }

   /**
    * The API name, after the prefix when there is one: "ES" gives "ES_Bid".
    */
   @Override public String toApiString(String s) {
      return s == null || s.isEmpty() ? apiName : s + "_" + apiName;
   }

   /**
    * The short name, after the prefix when there is one: "ES" gives "ES Bid".
    */
   @Override public String toLabel(String s) {
      return s == null || s.isEmpty() ? shortName : s + " " + shortName;
   }

   @Override public boolean matches(String s) {
      return apiName.equalsIgnoreCase(s) || shortName.equalsIgnoreCase(s);
   }

   @Override public BarUpdaterBase createSeries(ChartHost host, MarketDataContract contract, SeriesData data, boolean extended,
         ChartSeries series, long start) {
      if (label == UpdateContext.TRADES)
         return new TradesUpdater(host.getController(), contract, data.getBars(), data.getVolume() != null,
               data.getVolume(), label);
      if (label == UpdateContext.BID_ASK)
         return new BidAskBarUpdater(host.getController(), contract, data.getBars());
      if (label == UpdateContext.BID_ASK_SIMPLE)
         return new BidAskSimpleUpdater(host.getController(), contract, data.getBars());
      return new LabelledUpdater(host.getController(), contract, data.getBars(), label);
   }

   /**
    * A bid line and an ask line in the target series.
    */
   @Override public MultiLineUpdater createSeriesArray(ChartHost host, MarketDataContract contract, ChartSeries[] sources,
         boolean extended, ChartSeries target) {
      FormatManager format = new FormatManager(MarketDataContract.getPriceFormat(contract));
      ChartLine[] bid = { target.addLine(" " + PriceSources.API_BID) };
      ChartLine[] ask = { target.addLine(" " + PriceSources.API_ASK) };
      return new MultiLineUpdater(host.getController(), contract, new BidSeriesUpdate(format, contract, bid),
            new AskSeriesUpdate(format, contract, ask));
   }

   @Override public String toString() {
      return longName;
   }
}
