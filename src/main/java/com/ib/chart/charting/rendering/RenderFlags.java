/*
 * Holds the number and date formats shared by chart renderers and turns prices, numbers and item
 * times into label text. getPriceRule picks a price rule for a price and caches the last rule it
 * derived. formatPrice then formats with that rule, with a price-source format, or with the number
 * format, first passing the price through the contract's formatter when one applies. The remaining
 * methods build time labels from series items and format timestamps in the date format's time
 * zone.
 */
package com.ib.chart.charting.rendering;

import com.ib.chart.bridge.BridgeDataset;

import feature.combo.arbitrage.MergerArbComboFormatter;

import solleza.TimeLabels;
import solleza.data.DataPoint;
import solleza.data.DataSeries;
import solleza.settings.PriceSource;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.TimeZone;

import jclient.ClientFormats;
import jclient.MarketDataContract;

import cybezo.data.series.TimeSeries;

import belvalio.FormatterContext;
import belvalio.IPriceFormatter;
import belvalio.chart.TwsGraphSettings;

import jmarketrules.PriceRule;
import jmarketrules.PriceRules;

import jutils.ErrorLog;
import jutils.TimedText;

import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.TimeFormatter;

public class RenderFlags {

  public static boolean flag;

  /** Guard flag of the renderers' drawing paths; stays false. */
  public static boolean bypassChecks;
  
  protected DateFormat getDateFormat(){
    return this.dateFormat;
  }

  private final NumberFormat numberFormat;

  private final DateFormat dateFormat;

  /**
   * Last rule derived by PriceRules.forPrice, kept so that a repeated price or an unusable price
   * reuses it.
   */
  private PriceRule cachedPriceRule;

  public RenderFlags( NumberFormat numberFormat, DateFormat dateFormat) {
    super();
    this.numberFormat = numberFormat;
    this.dateFormat = dateFormat;
  }

  protected PriceRule getPriceRule( TwsGraphSettings props, double price) {
    
    // Price sources that ignore price rules always get null, so formatting falls back to the
    // source's own formats.
    if ( props.getPriceSource().ignoresPriceRule() ){
      return null;
    }

    PriceRule priceRule = props.getPriceRule();

    boolean usable = ErrorLog.isUsablePrice( price);
    // The settings' rule wins when the price cannot be used or equals the rule's own price
    // exactly.
    if ( priceRule != null ){
      if ( !usable ){
        return priceRule;
      }
      if ( price == priceRule.getPrice() ){
        return priceRule;
      }
      usable = ErrorLog.isUsablePrice( price);
    }

    // An unusable price with no settings rule returns the last cached rule, which may still be
    // null.
    if ( !usable ){
      return this.cachedPriceRule;
    }
    
    // update this cache
    if ( this.cachedPriceRule == null || this.cachedPriceRule.getPrice() != price ){
      this.cachedPriceRule = PriceRules.forPrice( priceRule, price);
    }
    
    return this.cachedPriceRule;
  }

  protected String formatPriceNoRange( double price, PriceRule priceRule, TwsGraphSettings props, boolean isDailyChange) {
    return formatPrice( price, priceRule, props, isDailyChange, null);
  }

  protected String formatPrice(double t_price, PriceRule priceRule, TwsGraphSettings props, 
      boolean isDailyChange, Range range) {
    
    String price = null; 
    
    double l_price = t_price; 
    
    MarketDataContract contract = props.getContract();
  
    // Raw-price settings skip the contract's formatter; otherwise the price is adjusted first and
    // then converted.
    if ( contract != null && !props.isRawPrice() ){
    
      IPriceFormatter formatter = contract.getPriceFormatter();
    
      if ( formatter != null ){
    
        formatter = formatter.withContext( new FormatterContext( MergerArbComboFormatter.class));
          
        l_price = formatter.adjustPrice( l_price, priceRule);
        l_price = formatter.convertPrice( l_price, priceRule);
      }
    }
    
    PriceSource priceSource = props.getPriceSource();

    // Precedence runs price rule, then primary format, then secondary format, then the number
    // format for valid numbers; an invalid number with none of these leaves price null.
    if ( priceRule != null ){
      price = priceRule.format( priceRule.roundPrice( l_price));
    }else if ( priceSource.usePrimaryFormat() ){
      price = ClientFormats.PRIMARY_FORMAT.format( l_price);
    }else if ( priceSource.useSecondaryFormat() ){
      price = ErrorLog.SECONDARY_FORMAT.format( l_price);
    }else if ( ErrorLog.isValidNumber( l_price) ){
          
      // normal
      
      int digits = -1;
      
      NumberFormat l_format = this.numberFormat;

      if ( range != null ){
        // Math.log is the natural log, so a range of length 0.01 gives ceil(-4.6) = -4, and a
        // format allowing 2 fraction digits is widened to 4 + 2 = 6.
        int magnitude = (int)Math.ceil( Math.log( range.getLength()));

        // show more fraction digits for small ranges
        if ( l_format != null && magnitude < 0 
            && l_format.getMaximumFractionDigits() < Math.abs( magnitude) ){
          digits = l_format.getMaximumFractionDigits();
          l_format.setMaximumFractionDigits( Math.abs( magnitude) + digits);
        }
      }
      
      if ( l_format == null ){
        price = Double.toString( l_price);
      }else{
        price = l_format.format( l_price);
      }
    
      // restore the original number of fraction digits
      if ( l_format != null && digits >= 0 ){
        l_format.setMaximumFractionDigits( digits);
      }
    }

    // Daily-change labels get the daily-change tag text appended in parentheses.
    if ( isDailyChange ){

      StringBuilder b = new StringBuilder( price);

      b.append( " (").append( TimeTagLabels.DAILY_CHANGE.getText()).append( ")");

      price = b.toString();

    }

    return price;
  }

  protected String formatNumber(Number v, MarketDataContract contract, PriceRule priceRule) {
    
    String value = null;
    
    if ( v == null ){
      return value;
    }
      
    Double v_ = v.doubleValue();
      
    // Double.MAX_VALUE is treated as no value and gives null, as a null input does.
    if ( v_ == Double.MAX_VALUE ){
      return value;
    }

    // Contracts with a custom format use their own formatter for any non-zero value; zero falls
    // through to the rule or the number format.
    if ( !MarketDataContract.isEmpty( contract) && contract.getType().usesCustomFormat() && v_ != 0.0 ){
      return contract.getFormatRules().getFormatter().format( v_.doubleValue());
    }
      
    if ( priceRule != null ){
      value = priceRule.format( v_.doubleValue());
    }else{
      if ( this.numberFormat == null ){
        return Double.toString( v_.doubleValue());
      }
      value = this.numberFormat.format( v_);
    }

    return value;
  }
  
  protected String formatNumberOrDefault( Number v, PriceRule priceRule) {
    // Null, NaN, infinite and Double.MAX_VALUE inputs all give the not-available text; other
    // values use the rule or Number.toString.
    String value = TimeTagLabels.NOT_AVAILABLE.getText();
    
    if ( v == null ){
      return value;
    }
      
    double v_ = v.doubleValue();

    if ( Double.isNaN( v_) || Double.isInfinite( v_) ){
      return value;
    }

    if ( v_ != Double.MAX_VALUE ){
      if ( priceRule != null ){
        value = priceRule.format( v_);
        return value;
      }
      value = v.toString();
    }
    return value;
  }

  /**
   * @return the label for this item
   */
  public TimedText getItemLabel(XYDataset dataset, int series, int item) {
    // Only a BridgeDataset with a series at this index yields a label; anything else gets empty
    // text with a null time.
    if ( dataset instanceof BridgeDataset ){
      BridgeDataset l_dataset = (BridgeDataset)dataset; 
      
      if ( l_dataset.getSeries( series) != null ){
        DataSeries chartSeries = ((BridgeDataset)dataset).getSeries( series);
        return buildItemLabel( chartSeries, chartSeries.getPoint( item));
      }
    }
    
    return new TimedText("",null); 
  }

  /**
   * Builds the label for a data point of the series.
   */
  protected TimedText buildItemLabel(DataSeries series, DataPoint point) {
    return TimeLabels.labelForPoint( point, this.dateFormat, series.getTimeframeMillis());
  }

  public long getItemTime(TimeSeries p_series, int item,
      long defaultValue) {

    // A missing series, or an item at or past the end, returns the default instead of reading a
    // bar.
    if (p_series == null || p_series.size() <= item) {
      return defaultValue;
    }

    return p_series.getBar(item).getTime();
  }

  protected TimedText buildTimeLabel(TimeSeries timeSeries, int item, long timeframeSeconds) {
    // With Long.MAX_VALUE as the default, a missing item still produces a Date, far in the future,
    // rather than failing.
    long millis = getItemTime(timeSeries, item, Long.MAX_VALUE);
    Date dateLabel = new Date( millis);
    // Seconds become milliseconds: a 300-second timeframe gives 300000.
    long timeframeMillis = 1000L * timeframeSeconds;

    return TimeLabels.labelForDate( dateLabel, this.dateFormat, timeframeMillis);
  }

  protected String formatTimestamp( TimedText timedText) {
    
    // The timestamp is rendered in the date format's own time zone, so it matches the other labels
    // built with that format.
    TimeZone l_timeZone = this.dateFormat.getTimeZone();
    long l_time = timedText.getTime().getTime();
    return TimeFormatter.format( l_timeZone, l_time, 0);
  }

  protected TimeZone getTimeZone() {
    return this.dateFormat.getTimeZone();
  }
}
