package obtator.jutils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open message log files by a key, appending to each.
 */
public final class LogFileManager
{
	private static final LogFileManager instance = new LogFileManager();

	private final Map<String, FileOutputStream> streams = new HashMap<String, FileOutputStream>();

	private LogFileManager()
	{
	}

	public static LogFileManager getInstance()
	{
		return instance;
	}

	/** The stream open under the key, or a new one appending to the file. */
	public synchronized FileOutputStream openStream(String key, String path) throws FileNotFoundException
	{
		FileOutputStream os = streams.get(key);

		if (os == null)
		{
			os = new FileOutputStream(path, true);
			streams.put(key, os);
		}

		return os;
	}

	/** Log lines end with CR LF. */
	public String lineSeparator()
	{
		return "\r\n";
	}

	public synchronized void close(String key)
	{
		FileOutputStream os = streams.remove(key);

		if (os != null)
		{
			try
			{
				os.close();
			}
			catch (IOException e)
			{
				System.err.println("Couldn't close log " + key + ": " + e);
			}
		}
	}
}
