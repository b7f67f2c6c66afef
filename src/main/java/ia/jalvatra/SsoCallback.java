/*
 * Hands an SSO result to a waiting thread. The error, or the returned parameters plus the URL, go
 * into the shared properties; then the waiting flag is cleared and the thread unparked.
 */
package ia.jalvatra;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

final class SsoCallback implements feature.ssoserver.SsoResultListener
{
	final AtomicBoolean waiting;
	final Thread thread;
	final Properties properties;

	SsoCallback(Properties props, AtomicBoolean waiting, Thread thread)
	{
		this.properties = props;
		this.waiting = waiting;
		this.thread = thread;
	}

	@Override
	public void onError(String error)
	{
		properties.setProperty("ERROR", error);
		// The flag is cleared before unpark, so the woken thread sees the wait as over.
		waiting.set(false);
		LockSupport.unpark(thread);
	}

	@Override
	public void onSuccess(Properties readParams, String url)
	{
		properties.putAll(readParams);
		properties.setProperty("URL", url);
		waiting.set(false);
		LockSupport.unpark(thread);
	}
}
