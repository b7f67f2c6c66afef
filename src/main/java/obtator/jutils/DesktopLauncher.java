package obtator.jutils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Hands an address to the desktop: a mailto address to the mail program, others to the browser.
 */
public final class DesktopLauncher
{
	private DesktopLauncher()
	{
	}

	public static void open(String address) throws IOException
	{
		if (!Desktop.isDesktopSupported())
		{
			throw new IOException("No desktop to open " + address);
		}

		try
		{
			URI uri = new URI(address);

			if ("mailto".equalsIgnoreCase(uri.getScheme()))
			{
				Desktop.getDesktop().mail(uri);
			}
			else
			{
				Desktop.getDesktop().browse(uri);
			}
		}
		catch (URISyntaxException e)
		{
			throw new IOException("Bad address " + address, e);
		}
	}
}
