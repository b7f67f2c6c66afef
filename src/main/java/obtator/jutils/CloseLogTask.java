package obtator.jutils;

import java.io.OutputStream;

/**
 * Closes the log stream on its own thread; once closed, the log has no stream any more.
 */
final class CloseLogTask extends Thread
{
	private final OutputStream stream;

	CloseLogTask(String name, OutputStream stream)
	{
		super(name);
		this.stream = stream;
		setDaemon(true);
	}

	@Override
	public void run()
	{
		try
		{
			stream.flush();
			stream.close();
			Logging.setStreamOnly(null);
		}
		catch (Throwable e)
		{
			Logging.logPrefixedError(": Couldn't close log file - ", e);
		}
	}
}
