package obtator.jutils;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * File name and file helpers: existence, deletion, archiving, name parts, and downloads.
 */
public final class FileNames
{
	public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
	public static final int DEFAULT_READ_TIMEOUT = 60000;
	public static final DownloadOptions DEFAULT_OPTIONS = new DownloadOptions();

	private FileNames()
	{
	}

	public static boolean exists(String path)
	{
		return path != null && new File(path).exists();
	}

	/** Deletes the file; true when it is gone afterwards. */
	public static boolean delete(String path)
	{
		File f = new File(path);

		return f.delete() || !f.exists();
	}

	/**
	 * Renames the file to its name with the current time added before the extension, e.g.
	 * "msg.log" becomes "msg.20240101-120000.log"; true when renamed.
	 */
	public static boolean archive(String path)
	{
		File f = new File(path);

		if (!f.exists())
		{
			return false;
		}

		String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(f.lastModified()));
		String ext = getExtension(f.getName());
		String archived = getBaseName(f.getName()) + "." + stamp + (ext.length() > 0 ? "." + ext : "");

		return f.renameTo(new File(f.getParentFile(), archived));
	}

	/** The name without its last extension: "a/b.txt" gives "a/b". */
	public static String getBaseName(String name)
	{
		int dot = extensionDot(name);

		return dot < 0 ? name : name.substring(0, dot);
	}

	/** The last extension without the dot, or "" when there is none. */
	public static String getExtension(String name)
	{
		int dot = extensionDot(name);

		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public static String replaceBaseName(String name, String baseName)
	{
		String ext = getExtension(name);

		return ext.length() > 0 ? baseName + "." + ext : baseName;
	}

	public static String replaceExtension(String name, String extension)
	{
		return getBaseName(name) + (extension == null || extension.length() == 0 ? "" : "." + extension);
	}

	private static int extensionDot(String name)
	{
		int dot = name.lastIndexOf('.');
		int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));

		return dot > slash + 1 ? dot : -1;
	}

	/** Prints one line per file of the directory: name, size and time of change. */
	public static void listDirectory(PrintStream out, File dir)
	{
		File[] files = dir.listFiles();

		if (files == null)
		{
			out.println(dir + ": no such directory");

			return;
		}

		Arrays.sort(files);

		for (File f : files)
		{
			out.println(f.getName() + "\t" + f.length() + "\t" + new Date(f.lastModified()));
		}
	}

	public static void download(PathUtil request, String path, DownloadCallback callback, DownloadOptions options)
	{
		Downloader.download(request, path, callback, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
	}

	public static void download(PathUtil request, String path, final TransferListener listener, int connectTimeout, int readTimeout,
			DownloadOptions options)
	{
		Downloader.download(request, path, new DownloadCallback()
		{
			@Override
			public void onStarted()
			{
				listener.onStart();
			}

			@Override
			public void onProgress(long soFar, long total)
			{
				listener.onProgress(soFar, total);
			}

			@Override
			public void onError(Exception e, String message)
			{
				listener.onException(e, message);
			}

			@Override
			public void onCancelled()
			{
				listener.onError("Download cancelled");
			}

			@Override
			public void onFinished(int status)
			{
				if (status == Downloader.OK)
				{
					listener.onComplete(status);
				}

				listener.onFinish();
			}

			@Override
			public boolean isCancelled()
			{
				return listener.isCancelled();
			}
		}, connectTimeout, readTimeout);
	}
}
