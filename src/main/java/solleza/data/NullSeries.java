/*
 * Placeholder series with no chart: getChart logs an error and returns null, and getDisplayName
 * then falls back to the name. The shared EMPTY and UNSET instances differ only in anchor time, 0
 * versus -1.
 */
package solleza.data;

import solleza.misc.SeriesInfo;

import jutils.ErrorLog;

public class NullSeries
	extends AbstractSeries
{
  public static final AbstractSeries EMPTY = new NullSeries( "", 0 );
  public static final AbstractSeries UNSET = new NullSeries( "", -1 );
  
  public NullSeries( String name )
  {
    super( name );
  }
  
	public NullSeries( String name, long time )
  {
    super( name, time );
  }

	@Override
  public SeriesInfo getChart()
  {
    ErrorLog.error( "Unsupported operation" );
    return null;
  }
	
}
