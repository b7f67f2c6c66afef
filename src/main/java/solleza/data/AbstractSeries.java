/*
 * Base for named chart series whose identity is the name alone. equals and hashCode use only the
 * name, so two series with the same name match even when their charts differ. Subclasses supply
 * the chart through getChart. getDisplayName picks a label in this order: a custom name, then a
 * cached rendered name, then the result of a lookup for non-custom settings, then the plain name.
 * renderedName is written only through the static setRenderedName, and the controller is set from
 * outside after construction.
 */
package solleza.data;

import java.io.PrintWriter;
import java.util.logging.Level;

import jclient.AppContext;

import solleza.ChartController;

import jfix.ConidExchangePair;

import cybezo.IndicativeDataContractMgr$IndicativeDataPurpose;

import cybezo.OrderLookup;

import solleza.misc.SeriesInfo;

import belvalio.chart.TwsGraphSettings;

import jutils.Diagnosable;
import jutils.DumpOptions;
import jutils.ErrorLog;

public abstract class AbstractSeries
    implements Diagnosable
{
  private final String name;
  public final String getName() { return name; } 
  
  public long getAnchorTime() { return anchorTime; }
  
  public abstract SeriesInfo getChart();
  
  public boolean isRenderable()
  {
    return getChart().getSettings().isRenderable();
  }

  public boolean isDerived()
  {
    return false;
  }

  @Override
  public void dump( PrintWriter writer, Level level, DumpOptions options )
  {
    writer.print( "seriesInfo display name: " ); 
    writer.print( name );
    writer.print( " rendered name: " ); 
    writer.print( renderedName );
  }
  
  private String customName;
  public void setCustomName( String cus )
  {
    this.customName = cus;
  }

  private long anchorTime;

  private ChartController controller;
  /**
   * The live side of the chart that the series is drawn in; null until the chart hands it on.
   */
  public ChartController getController() { return controller; }
  public void setController( ChartController controller )
  {
    this.controller = controller;
  }

  public AbstractSeries( String name )
  {
  	// The anchor time defaults to 0.
  	this( name, 0 );
  }
  public AbstractSeries( String name, long anchorTime )
  {
  	this.name = name;
  	this.anchorTime = anchorTime;
  }

  
  private String renderedName;
  public final String getDisplayName()
  {
    // A custom name that passes hasText overrides every other source, including a cached rendered
    // name.
    if ( ErrorLog.hasText( customName ) )
      return customName;
    if ( renderedName != null )
      return renderedName;
    String lname = name;
    final SeriesInfo chart = getChart();
    if ( chart != null )
    {
      TwsGraphSettings pc = chart.getSettings();
      if ( pc != null )
      {  
        // Custom settings skip the lookup and fall through to the plain name.
        if ( !pc.isCustom() )
        {
          OrderLookup jtws = AppContext.getInstance().getServices().getOrderLookup();
          final TwsGraphSettings settings = chart.getSettings();
          ConidExchangePair pair = settings.getConidExchangePair();
          if ( jtws.isAvailable( pair, false, IndicativeDataContractMgr$IndicativeDataPurpose.DECORATION ) )
          {
            jtws.request( pair, new RenderedNameUpdater( this, settings ) );
            // Checked again right after the request, because renderedName may have been set during
            // it; if not, the plain name is returned and a later call can read the cached value.
            if ( renderedName != null )
              return renderedName;
          }
        }
      }
    }
    return lname;
  }
  
  @Override
  public boolean equals( Object o )
  {
    // A null or non-series argument gives false. Any two subclasses compare by name only, so a
    // ChartSeries and a NullSeries with equal names are equal.
    boolean b = o instanceof AbstractSeries;
    if ( b )
    {
      AbstractSeries ty = (AbstractSeries) o;
      b = name.equals( ty.getName() );
    }
    return b;
  }
  
  @Override
  public int hashCode()
  {
    return name.hashCode();
  }

  /**
   * Static and package-private, so only code in this package can set the cached name; setting null
   * makes getDisplayName look the name up again.
   */
  static void setRenderedName( AbstractSeries context, String name )
  {
    context.renderedName = name;
  }

  @Override
  public boolean isDumpEnabled( DumpOptions options )
  {
    return true;
  }

}
