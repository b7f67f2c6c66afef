package solleza.data;

/**
 * Receives updates of a data series together with the affected index.
 */
interface DataListener
{
  void onData( int index, DataSeries series );
}
