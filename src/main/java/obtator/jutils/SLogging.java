package obtator.jutils;

import java.util.Date;
import java.util.Map;

/**
 * Support of the launcher's diagnostics.
 */
public class SLogging
{
	private SLogging()
	{
	}

	/**
	 * A report of the client's state, with a title: the time and the stack of every thread.
	 */
	public static class DiagnosticsReport
	{
		private final String title;
		private final long created = System.currentTimeMillis();

		public DiagnosticsReport(String title)
		{
			this.title = title;
		}

		public String getTitle()
		{
			return title;
		}

		public String build()
		{
			StringBuilder sb = new StringBuilder(title).append(" at ").append(new Date(created)).append('\n');

			for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
			{
				sb.append('"').append(e.getKey().getName()).append("\" ").append(e.getKey().getState()).append('\n');

				for (StackTraceElement el : e.getValue())
				{
					sb.append("\tat ").append(el).append('\n');
				}
			}

			return sb.toString();
		}
	}

	/**
	 * A problem logged as a warning. One marked always-reported skips the repeat filter of the log.
	 */
	public static class Warning extends Exception
	{
		private static final long serialVersionUID = 1L;

		private final boolean alwaysReported;

		public Warning(String message)
		{
			this(message, false);
		}

		public Warning(String message, boolean alwaysReported)
		{
			super(message);
			this.alwaysReported = alwaysReported;
		}

		public boolean isAlwaysReported()
		{
			return alwaysReported;
		}
	}
}
