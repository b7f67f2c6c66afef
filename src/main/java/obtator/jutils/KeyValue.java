package obtator.jutils;

/**
 * A key and its value.
 */
public class KeyValue
{
	public final String key;
	public final String value;

	public KeyValue(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString()
	{
		return key + "=" + value;
	}
}
