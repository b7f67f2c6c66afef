package belvalio;

/**
 * Who asks a price formatter for prices. A context made for a requester gets the prices as they
 * trade, unscaled; the NULL context gets them as they are shown.
 */
public class FormatterContext
{
	public static final FormatterContext NULL = new FormatterContext(null);

	private final Class<?> m_requester;

	public FormatterContext(Class<?> requester)
	{
		m_requester = requester;
	}

	public boolean isUnscaled(IPriceFormatter formatter)
	{
		return m_requester != null;
	}
}
