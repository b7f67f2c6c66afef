package solleza.data;

import java.util.logging.Level;

import solleza.misc.SeriesInfo;

import belvalio.chart.TwsGraphSettings;

/**
 * The chart of a named series: the graph settings it is drawn with.
 */
public class SeriesChart
    implements SeriesInfo
{
  private final TwsGraphSettings settings;

  public SeriesChart( TwsGraphSettings settings )
  {
    this.settings = settings;
  }

  @Override
  public TwsGraphSettings getSettings()
  {
    return settings;
  }

  /**
   * Appends the settings; at FINE and finer also the settings' title.
   */
  public void describe( StringBuilder sb, Level level )
  {
    sb.append( "chart[" ).append( settings );
    if ( settings != null && level.intValue() <= Level.FINE.intValue() )
      sb.append( " title=" ).append( settings.getTitle() );
    sb.append( "]" );
  }
}
