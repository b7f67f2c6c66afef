package solleza.data;

/**
 * One selection of a series: the name of the series it takes its data from and the line of it.
 */
public class SelectionEntry
{
  private final String source;
  private final int line;

  public SelectionEntry( String source, int line )
  {
    this.source = source;
    this.line = line;
  }

  public void appendTo( StringBuilder sb )
  {
    sb.append( source ).append( '#' ).append( line );
  }
}
