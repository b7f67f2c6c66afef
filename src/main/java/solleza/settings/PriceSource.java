/*
 * Abstract base for the chart data sources that PriceSources keeps as shared singletons, usable
 * both as an indicator source and as an indicator input. Subclasses supply the id, API name,
 * names, labels and the updaters that fill chart series. Most capability flags here default to
 * false, and a few final or derived predicates (isActive, allowsGapFill, the format rules) combine
 * them, so a subclass changes their outcome by overriding the flags. The static disabled switch is
 * shared with PriceSources and narrows isActive to adjustable sources.
 */
package solleza.settings;

import com.ib.support.indicator.IndicatorCategory;
import com.ib.support.indicator.IndicatorInput;
import com.ib.support.indicator.misc.IndicatorSource;

import solleza.ChartUpdateHub;
import solleza.ChartHost;
import solleza.data.SeriesData;
import solleza.freechartbridge.ChartSeries;
import solleza.xml.XmlSpecification;
import solleza.xml.Query;

import java.util.List;

import jclient.MarketDataContract;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

public abstract class PriceSource implements IndicatorSource, IndicatorInput {

   /**
    * Shared by every source and read by nearly every PriceSources method; when true, isActive
    * below counts only isAdjustable.
    */
   public static boolean disabled = false;

   private boolean enabled;

   public boolean getEnabled() {
      return enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Package-private, so any concrete source must live in solleza.settings.
    */
   PriceSource() {
   }

   /**
    * The display name is the long name unless a subclass overrides this.
    */
   @Override public String getDisplayName() {
      return getLongName();
   }

   @Override public String getTitle() {
      return Language.translate("Price");
   }

   @Override public IndicatorCategory getCategory() {
      return IndicatorCategory.PRICE;
   }

   @Override public double getDefaultValue() {
      return Double.MAX_VALUE;
   }

   @Override public boolean isVisible() {
      return false;
   }

   @Override public boolean isSelectable() {
      return false;
   }

   public abstract int getId();

   /**
    * Maps the parameter string to the name sent to the API; getNamesFor and getGraphKey both build
    * on it, so it must give one stable name per input.
    */
   public abstract String toApiString(String s);

   /**
    * Gives the user-facing text for the parameter string; getLabelsFor and getLabels return it as
    * their one element.
    */
   public abstract String toLabel(String s);

   public abstract String getApiName();

   public abstract String getShortName();

   /**
    * @return this source's descriptive name.
    */
   public abstract String getLongName();

   public abstract boolean matches(String s);

   public abstract boolean isIntraday();

   public boolean isAdjustable() {
      return false;
   }

   public boolean isHistorical() {
      return false;
   }

   public boolean isRealtime() {
      return false;
   }

   public boolean isMultiValued() {
      return false;
   }

   public boolean isPercent() {
      return false;
   }

   /**
    * Final, so a subclass affects the result only through the flags it reads. Example: a source
    * that is historical but not adjustable is active normally and inactive while disabled is true.
    */
   public final boolean isActive() {
      if (disabled)
         return isAdjustable();
      return isAdjustable() || isHistorical() || isRealtime() || isSpecial() || isCustom() || isOptionSource();
   }

   public boolean isVolumeBased() {
      return false;
   }

   public boolean isOptionBased() {
      return false;
   }

   public boolean isFuture() {
      return false;
   }

   public boolean isStockBased() {
      return false;
   }

   public boolean isSupported() {
      return true;
   }

   public boolean isDerived() {
      return false;
   }

   public boolean isSpecial() {
      return false;
   }

   public boolean isDeprecated() {
      return false;
   }

   public boolean isSelectedByDefault() {
      return true;
   }

   public boolean isHidden() {
      return false;
   }

   public String getFormula() {
      return null;
   }

   public TimePeriod getTimePeriod() {
      // A source without its own period shares the chart default.
      return DefaultChartPeriod.DEFAULT_PERIOD;
   }

   /**
    * Whether the live bars of this source may be filled from the historical data server after a
    * gap: historical sources only.
    */
   public boolean allowsGapFill() {
      return isHistorical();
   }

   public boolean isOptionSource() {
      return false;
   }

   public boolean isCustom() {
      return false;
   }

   public boolean isPreview() {
      return false;
   }

   /**
    * A plain source is its own only sub-source, giving callers one array shape for single and
    * multi-part sources.
    */
   public PriceSource[] getSubSources() {
      return new PriceSource[] { this };
   }

   /**
    * PriceSources.buildApiStringMap calls this on a fresh Query and keys the source by the name
    * written here, so this name is what findByApiString matches.
    */
   public void addToQuery(Query query) {
      query.setSource(getApiName());
   }

   /**
    * Adds nothing, so buildApiStringMap registers no second key for a source that keeps this
    * default.
    */
   public void addOptionsTo(Query query) {
      return;
   }

   public abstract solleza.update.BarUpdaterBase createSeries(ChartHost host, MarketDataContract contract, SeriesData data, boolean extended, ChartSeries series, long start);

   /**
    * One line per source, matching the one-element arrays returned by getNames, getNamesFor and
    * getLabelsFor.
    */
   public int getLineCount(TwsGraphSettings twsChartSettings) {
      return 1;
   }

   public String[] getNames() {
      return new String[] { this.toString() };
   }

   public String[] getNamesFor(TwsGraphSettings twsChartSettings, String s) {
      return new String[] { this.toApiString(s) };
   }

   public String[] getLabelsFor(TwsGraphSettings twsChartSettings, String s) {
      return new String[] { this.toLabel(s) };
   }

   /**
    * The labels of the lines, as the chart's label provider gives them.
    */
   public String[] getLabels(TwsGraphSettings twsChartSettings, String s) {
      return getLabelsFor(twsChartSettings, s);
   }

   /**
    * Percent and volume values are not prices, so the contract's price rule does not apply.
    */
   public boolean ignoresPriceRule() {
      // A volume source gets true here, which makes usePrimaryFormat false and useSecondaryFormat
      // true; a percent source that is not volume-based uses neither format.
      return isPercent() || isVolumeBased();
   }

   /** Values are formatted like the contract's prices. */
   public boolean usePrimaryFormat() {
      return !ignoresPriceRule();
   }

   /** Volume values use the secondary, whole-number format. */
   public boolean useSecondaryFormat() {
      return isVolumeBased();
   }

   public GraphKey getGraphKey(String s) {
      // The key pairs the API string for this parameter with this source instance.
      return TwsGraphSettings.createKey(this.toApiString(s), this);
   }

   public boolean isExcluded(String s) {
      return false;
   }

   public XmlSpecification buildXmlFor(ChartUpdateHub chartUpdateHub, TwsGraphSettings twsGraphSettings) {
      // Null means the source has no XML specification of its own.
      return null;
   }

   public boolean isAvailableFor(TimePeriod period, PeriodOption option) {
      return true;
   }

   public abstract solleza.update.MultiLineUpdater createSeriesArray(ChartHost host, MarketDataContract contract, ChartSeries[] sources, boolean extended, ChartSeries target);

   public boolean isStandalone() {
      return false;
   }

   public boolean isCombined() {
      return false;
   }

   public boolean isCompatible(TwsGraphSettings twsGraphSettings, String s) {
      return true;
   }

   public static boolean isAvailable(ChartHost host) {
      // Reads the chart settings twice: their own contract's security type must be one they
      // support; host, its chart settings and their contract must be non-null.
      return host.getChartSettings().supports(host.getChartSettings().getContract().getSecType());
   }

   public boolean isTradable() {
      return false;
   }

   public List<PeriodOption> getSettingsList() {
      // Null rather than an empty list, so callers must check for null before iterating.
      return null;
   }

   public boolean isDirectional() {
      return false;
   }

   public boolean isComposite() {
      return false;
   }

   public PriceSource getParent() {
      return null;
   }

   public PriceSource getAlternate() {
      return null;
   }
}
