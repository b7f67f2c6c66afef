package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Addresses relative to a base, and what a server tells about a file without sending it.
 */
public final class UrlUtil
{
	private UrlUtil()
	{
	}

	public static URL resolve(URL base, String relativePath) throws MalformedURLException
	{
		return new URL(base, relativePath);
	}

	/** Asks with a HEAD request; a failure gives time 0 and size -1. */
	public static RemoteFileInfo fetchInfo(URL url)
	{
		try
		{
			URLConnection c = url.openConnection();

			if (c instanceof HttpURLConnection)
			{
				((HttpURLConnection) c).setRequestMethod("HEAD");
			}

			c.setConnectTimeout(FileNames.DEFAULT_CONNECT_TIMEOUT);
			c.setReadTimeout(FileNames.DEFAULT_READ_TIMEOUT);

			return new RemoteFileInfo(c.getLastModified(), c.getContentLengthLong());
		}
		catch (IOException e)
		{
			return new RemoteFileInfo(0L, -1L);
		}
	}
}
