package solleza.data;

/**
 * How a value of a chart line was obtained.
 */
public enum DataKind
{
	DEFAULT
}
