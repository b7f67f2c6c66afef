package belvalio.chart;

/**
 * An item of a contract selector that is not a contract itself but holds one among its values.
 */
public interface PropertySet
{
	Object get(PropertyKey key);
}
