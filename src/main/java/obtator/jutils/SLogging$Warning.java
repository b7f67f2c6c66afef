package obtator.jutils;

/**
 * A problem logged as a warning. One marked always-reported skips the repeat filter of the log.
 */
public class SLogging$Warning extends Exception
{
	private static final long serialVersionUID = 1L;

	private final boolean alwaysReported;

	public SLogging$Warning(String message)
	{
		this(message, false);
	}

	public SLogging$Warning(String message, boolean alwaysReported)
	{
		super(message);
		this.alwaysReported = alwaysReported;
	}

	public boolean isAlwaysReported()
	{
		return alwaysReported;
	}
}
