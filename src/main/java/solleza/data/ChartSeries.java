/*
 * Series that pairs a name with a SeriesChart and with a SeriesSelections built over that same
 * chart in the constructor. Derived status is delegated to the selections. dump writes the name,
 * then each selection entry on its own line when selections are requested, then the chart's own
 * description at the given level in verbose mode.
 */
package solleza.data;

import java.io.PrintWriter;
import java.util.logging.Level;

import jutils.DumpOptions;

public class ChartSeries 
	extends AbstractSeries
{
  /**
   * The covariant return means getDisplayName and isRenderable read their settings from this
   * SeriesChart.
   */
  @Override
  public SeriesChart getChart() { return chart; }
  private final SeriesChart chart;

  private final SeriesSelections selections;
  public SeriesSelections getSelections()  { return selections; }

  /**
   * Derived status comes from the SeriesSelections built over this chart.
   */
  @Override
  public boolean isDerived()
  {
    return getSelections().isDerived();
  }

  public ChartSeries( String name, SeriesChart chart )
  {
    super( name );

    this.chart = chart;
    this.selections =  new SeriesSelections( chart );
  }  
  
  @Override
  public void dump( PrintWriter writer, Level level,
      DumpOptions options )
  {
    writer.print( "seriesInfo display name: " );
    writer.println( getName() );
    if ( options.showSelections() )
    {
      if ( options.isVerbose() )
        writer.println( "diagnostic selections: " );

      StringBuilder sb = new StringBuilder();
      for ( SelectionEntry f : getSelections().getEntries() )
      {
        f.appendTo( sb );
        sb.append( " \n" );
      }
      writer.println( sb );
    }
    if ( options.isVerbose() )
    {
      writer.println( ", series: " );
      StringBuilder sb = new StringBuilder();
      chart.describe( sb, level );
      writer.println( sb );
    }
  }
}
