package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * The address of a remote file, with the user and password that it needs, and the helpers that
 * tell and change the protocol of an address.
 */
public class PathUtil
{
	private static final String SECURE_PREFIX = "https://";
	private static final String PLAIN_PREFIX = "http://";

	private final String url;
	private final String user;
	private final String password;
	private final UrlCreator.CheckHbSitesToken check;

	public PathUtil(String url)
	{
		this(url, null, null, null);
	}

	public PathUtil(String url, String user, String password, UrlCreator.CheckHbSitesToken check)
	{
		this.url = url;
		this.user = user;
		this.password = password;
		this.check = check;
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * Opens an HTTP connection to the address; a user given with it is sent as basic
	 * authorization. With CHECK_HB_SITES a plain address is opened through its secure form.
	 */
	public HttpURLConnection openConnection() throws IOException
	{
		String target = check == UrlCreator.CheckHbSitesToken.CHECK_HB_SITES && !isSecureUrl(url) ? toSecureUrl(url) : url;
		URLConnection c = new URL(target).openConnection();

		if (!(c instanceof HttpURLConnection))
		{
			throw new IOException("Not an http address: " + target);
		}

		if (user != null && user.length() > 0)
		{
			String credentials = user + ":" + (password == null ? "" : password);

			c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		}

		return (HttpURLConnection) c;
	}

	/** True when the text starts with a protocol, such as "http://". */
	public static boolean hasProtocol(String s)
	{
		return s != null && s.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*");
	}

	public static boolean isSecureUrl(String s)
	{
		return s != null && s.toLowerCase(Locale.ROOT).startsWith(SECURE_PREFIX);
	}

	/** The address with https in place of http; one without a protocol gets https. */
	public static String toSecureUrl(String s)
	{
		if (s == null || isSecureUrl(s))
		{
			return s;
		}

		if (s.toLowerCase(Locale.ROOT).startsWith(PLAIN_PREFIX))
		{
			return SECURE_PREFIX + s.substring(PLAIN_PREFIX.length());
		}

		return hasProtocol(s) ? s : SECURE_PREFIX + s;
	}

	@Override
	public String toString()
	{
		return url;
	}
}
