package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Fetches a remote file into a local one. The data goes to a temporary file next to the target,
 * which replaces the target only when the whole file has arrived.
 */
public final class Downloader
{
	public static final int OK = 0;
	public static final int FAILED = 1;
	public static final int CANCELLED = 2;

	private static final int BLOCK = 8192;

	private Downloader()
	{
	}

	public static void download(PathUtil request, String fileName, DownloadCallback callback)
	{
		download(request, fileName, callback, FileNames.DEFAULT_CONNECT_TIMEOUT, FileNames.DEFAULT_READ_TIMEOUT);
	}

	/** Downloads on the calling thread and returns the status also given to onFinished. */
	public static int download(PathUtil request, String fileName, DownloadCallback callback, int connectTimeout, int readTimeout)
	{
		File target = new File(fileName);
		File temp = new File(fileName + ".part");
		int status;

		callback.onStarted();

		try
		{
			HttpURLConnection c = request.openConnection();

			c.setConnectTimeout(connectTimeout);
			c.setReadTimeout(readTimeout);

			int code = c.getResponseCode();

			if (code != HttpURLConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + code + " for " + request);
			}

			long total = c.getContentLengthLong();
			long soFar = 0;
			boolean cancelled = false;

			try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp))
			{
				byte[] buffer = new byte[BLOCK];
				int n;

				while ((n = in.read(buffer)) >= 0)
				{
					if (callback.isCancelled())
					{
						cancelled = true;
						break;
					}

					out.write(buffer, 0, n);
					soFar += n;
					callback.onProgress(soFar, total);
				}
			}

			if (cancelled)
			{
				temp.delete();
				callback.onCancel();
				callback.onCancelled();
				status = CANCELLED;
			}
			else
			{
				if (target.exists() && !target.delete())
				{
					throw new IOException("Cannot replace " + target);
				}

				if (!temp.renameTo(target))
				{
					throw new IOException("Cannot write " + target);
				}

				callback.onComplete();
				status = OK;
			}
		}
		catch (IOException e)
		{
			temp.delete();

			String message = "Download of " + request + " failed: " + e.getMessage();

			callback.onError(message);
			callback.onError(e, message);
			status = FAILED;
		}

		callback.onFinished(status);

		return status;
	}
}
