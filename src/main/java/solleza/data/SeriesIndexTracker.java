/*
 * Listener that keeps only the index from the latest update, and reads -1 until the first update
 * arrives.
 */
package solleza.data;

class SeriesIndexTracker 
  implements DataListener
{
  private int index = -1;
  public int getIndex()
  {
    return index;
  }
  
  @Override
  public void onData( int index, DataSeries series ) 
  {
    this.index = index;
  }
}
