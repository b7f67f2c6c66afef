/*
 * List of chart series with lookup by position and removal by name. removeSeries drops only the
 * first series whose name matches and does nothing when none matches.
 */
package solleza.data;

import java.util.ArrayList;
import java.util.Iterator;

public class SeriesList 
	extends ArrayList<ChartSeries>
{
	public ChartSeries getSeries( int n )
	{
		return super.get( n );
	}
	
	public void removeSeries( String name )
	{
		for ( Iterator it = iterator(); it.hasNext(); )
		{
			ChartSeries i = (ChartSeries) it.next();
			if ( i.getName().equals( name ) )
			{
				it.remove();
				return;
			}
		}
	}
}
