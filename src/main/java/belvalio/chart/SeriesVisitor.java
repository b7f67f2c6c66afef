package belvalio.chart;

/**
 * Reads a result from a series list.
 */
public interface SeriesVisitor<T>
{
	T visit(SeriesList list);
}
