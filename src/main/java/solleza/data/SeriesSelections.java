package solleza.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The selections of a chart series. A series that selects data of other series is derived.
 */
public class SeriesSelections
{
  private final SeriesChart chart;
  private final List<SelectionEntry> entries = new ArrayList<SelectionEntry>();

  public SeriesSelections( SeriesChart chart )
  {
    this.chart = chart;
  }

  public void add( SelectionEntry entry )
  {
    entries.add( entry );
  }

  public List<SelectionEntry> getEntries()
  {
    return Collections.unmodifiableList( entries );
  }

  public boolean isDerived()
  {
    return !entries.isEmpty();
  }

  @Override
  public String toString()
  {
    return "selections" + entries + " of " + chart;
  }
}
