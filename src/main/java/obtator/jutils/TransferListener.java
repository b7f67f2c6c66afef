package obtator.jutils;

/**
 * Told how a file transfer goes: start, progress (bytes so far, total), then either onComplete
 * with the status or an error, and last onFinish.
 */
public interface TransferListener
{
	void onStart();

	void onProgress(long soFar, long total);

	void onComplete(int status);

	void onError(String message);

	void onException(Exception e, String message);

	void onFinish();

	boolean isCancelled();
}
