package belvalio.chart;

/**
 * Describes the role of a graph in its chart: whether the user may hide it.
 */
public interface Descriptor
{
	/** The main graph of a chart must stay; the others may be hidden. */
	Descriptor DEFAULT = settings -> !settings.isMainGraph();

	boolean isOptional(TwsGraphSettings settings);
}
