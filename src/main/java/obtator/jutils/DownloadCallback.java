package obtator.jutils;

/**
 * Told how a download goes. Every method has an empty default, so a listener overrides only what
 * it needs. Progress gives the bytes received so far and the total (-1 when unknown); onFinished
 * comes last with Downloader.OK, FAILED or CANCELLED.
 */
public interface DownloadCallback
{
	default void onStarted()
	{
	}

	default void onProgress(long soFar, long total)
	{
	}

	default void onMessage(String message)
	{
	}

	default void onComplete()
	{
	}

	default void onError(String message)
	{
	}

	default void onError(Exception e, String message)
	{
	}

	default void onCancel()
	{
	}

	default void onCancelled()
	{
	}

	default void onFinished(int status)
	{
	}

	/** Asked between blocks; true stops the download. */
	default boolean isCancelled()
	{
		return false;
	}
}
