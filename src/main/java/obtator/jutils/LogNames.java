package obtator.jutils;

/**
 * The parts of the names of the log files.
 */
public final class LogNames
{
	private LogNames()
	{
	}

	/** The part between the prefix and the extension, as in "launcher.<suffix>.txt". */
	public static String getSuffix()
	{
		return Product.getId();
	}
}
