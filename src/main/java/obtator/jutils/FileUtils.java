package obtator.jutils;

/**
 * Files by their path.
 */
public final class FileUtils
{
	private FileUtils()
	{
	}

	public static boolean exists(String path)
	{
		return FileNames.exists(path);
	}

	public static boolean delete(String path)
	{
		return FileNames.delete(path);
	}
}
