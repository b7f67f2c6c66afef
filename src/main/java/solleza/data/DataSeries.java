package solleza.data;

/**
 * An indexed sequence of time/value pairs, identified by a key.
 */
public interface DataSeries 
{
	Object getKey();

	double getValue( int index );
	long getTime( int index );

	int size();
	/**
	 * The length of one bar of the series, in milliseconds.
	 */
	long getTimeframeMillis();
	default DataPoint getPoint( int index )
	{
		return new DataPoint( getTime( index ), getValue( index ) );
	}
}
