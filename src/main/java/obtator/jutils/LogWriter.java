package obtator.jutils;

/**
 * Where dumps and reports write their lines. DEFAULT writes to the log.
 */
public interface LogWriter
{
	LogWriter DEFAULT = new LogWriter()
	{
		@Override
		public void write(String text)
		{
			System.out.println(TimeFormat.timestamp() + " " + text);
		}

		@Override
		public boolean isEnabled()
		{
			return true;
		}
	};

	void write(String text);

	/** False when written lines would be dropped, so callers can skip building them. */
	boolean isEnabled();

	default void println(String text)
	{
		write(text);
	}
}
