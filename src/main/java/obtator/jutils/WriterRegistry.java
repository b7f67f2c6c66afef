package obtator.jutils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one open, appending writer per name, so that records written under the same name go
 * to the same file without reopening it each time.
 */
public class WriterRegistry
{
	private static final WriterRegistry INSTANCE = new WriterRegistry();

	private final Map<String, PrintWriter> m_writers = new HashMap<String, PrintWriter>();

	public static WriterRegistry getInstance()
	{
		return INSTANCE;
	}

	/** The writer registered under the name; one appending to the file is opened first if none is. */
	public synchronized PrintWriter open(String name, String path) throws IOException
	{
		PrintWriter w = m_writers.get(name);
		if (w == null)
		{
			w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8));
			m_writers.put(name, w);
		}
		return w;
	}

	/** Closes the writer registered under the name and forgets it. */
	public synchronized void close(String name)
	{
		PrintWriter w = m_writers.remove(name);
		if (w != null)
		{
			w.close();
		}
	}

	/** As close: afterwards the file is no longer held open and may be deleted. */
	public void remove(String name)
	{
		close(name);
	}
}
