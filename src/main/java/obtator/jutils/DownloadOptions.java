package obtator.jutils;

/**
 * Options of a download. The defaults fetch the whole file anew over an existing one.
 */
public class DownloadOptions
{
	public DownloadOptions()
	{
	}
}
