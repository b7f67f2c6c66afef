package solleza.data;

import solleza.freechartbridge.VolumeSeries;

/**
 * The series that a price source writes into: its bars and, when shown, its volume.
 */
public class SeriesData
{
  private final BarSeries bars;
  private final VolumeSeries volume;

  public SeriesData( BarSeries bars, VolumeSeries volume )
  {
    this.bars = bars;
    this.volume = volume;
  }

  public BarSeries getBars()
  {
    return bars;
  }

  /**
   * Null when no volume is shown.
   */
  public VolumeSeries getVolume()
  {
    return volume;
  }
}
