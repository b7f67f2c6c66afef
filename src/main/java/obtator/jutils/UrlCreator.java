package obtator.jutils;

/**
 * How a download URL is checked before it is opened.
 */
public final class UrlCreator
{
	/**
	 * CHECK_HB_SITES: the host must answer over its secure address when one is given.
	 */
	public enum CheckHbSitesToken
	{
		CHECK_HB_SITES
	}

	private UrlCreator()
	{
	}
}
