package obtator.jutils;

/**
 * What a server tells about a remote file: when it last changed and its size (-1 when unknown).
 */
public class RemoteFileInfo
{
	private final long lastModified;
	private final long size;

	public RemoteFileInfo(long lastModified, long size)
	{
		this.lastModified = lastModified;
		this.size = size;
	}

	public long getLastModified()
	{
		return lastModified;
	}

	public long getSize()
	{
		return size;
	}
}
