/*
 * Hands out numbered blocking HTTP connections, plus helpers for reading a request's URL and
 * logging. Each createConnection call tries the Apache-based connection first. If building it
 * throws anything, the error and the call stack are printed and a JDK-based connection is returned
 * with the same id. logMessage sends text through the adapter held by Directory and prints to
 * standard output when there is none.
 */
package calvarel;

import com.ib.jolt.util.DontObfuscate;

import java.net.MalformedURLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import calvarel.ia.http.ApacheHttpConnection;
import calvarel.ia.http.JavaHttpConnection;

@DontObfuscate
public class IaHttpConnectionFactory
{
	/** Key used in Properties values structures to indicate the URL to request from */
	public static final String URL_PROPERTY_KEY = "URL";

	private static final AtomicLong connectionCounter = new AtomicLong(0L);

	private IaHttpConnectionFactory()
	{
		// no public constructor
	}

	public static IaHttpConnectionIf createConnection()
	{
		// getAndIncrement gives ids 0, 1, 2 and so on, with no two calls getting the same id even
		// when threads overlap.
		final long id = connectionCounter.getAndIncrement();

		if (isNewClientSupported())
		{
			try
			{
				return new ApacheHttpConnection(id);
			}
			catch (Throwable t)
			{
				System.out.println("!> ====== ERROR creating Apache HTTP client");
				t.printStackTrace();
				System.out.println("-----------------------");
				Thread.dumpStack();
			}
		}
		return new JavaHttpConnection(id);
	}

	private static boolean isNewClientSupported()
	{
		return (true);
	}

	public static String getUrlString(Properties reqValues) throws MalformedURLException {
		final String urlStr = reqValues.getProperty(URL_PROPERTY_KEY);

		if (urlStr == null)
			throw new MalformedURLException("Missing URL!");

		return urlStr;
	}
	
	public static void logMessage(String providerId, String msg) {
		final String msgToLog = providerId + " " + msg;
		final Directory directory = Directory.getInstance();
		final IaAdapterIf iAdapter = directory.getIaAdapter();
		if (iAdapter == null) {
			System.out.println(msgToLog);
		} else {
			iAdapter.logMessage(msgToLog);
		}

	}
}
