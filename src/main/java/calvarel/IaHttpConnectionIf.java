package calvarel;

import com.ib.jolt.util.DontObfuscate;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import bravania.OdmRequestRegisterITF.HttpRequestMethod;

/* Basic blocking HTTP connection interface */

@DontObfuscate
public interface IaHttpConnectionIf extends Closeable
{
	/** Creates HTTP Request. 
	 * @throws IOException */
	void createRequest(HttpRequestMethod httpMethod, Properties reqValues) throws IOException;

	/** Sets payload to be sent to connection. */
	int setPayload(String payload) throws IOException;

	/** Retrieves payload sent by connection. */
	String getResponseAsString() throws IOException;

	/**
	 * Stream form of the response. The interface extends Closeable, so try-with-resources can
	 * release the connection.
	 */
	InputStream getResponseContent() throws IOException;

	/** Retrieves response code sent to connection. */
	int getResponseCode() throws IOException;

	/** Closes connection */
	@Override
	public void close() throws IOException;

	/**
	 * Returns a long, and unlike the response getters it declares no IOException.
	 */
	public long getContentLength();

	/** Gets the Content-Type associated with the pending content */
	String getContentType();

	/** Requests a preempt of any outstanding, blocking operations */
	public void interrupt();

	
}
