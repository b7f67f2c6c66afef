package belvalio;

import java.util.LinkedHashSet;
import java.util.Set;

import feature.configure.panels.custom.CustomPanel;
import feature.rss.newswire.NewsContractsSupplier;
import jclient.AppContext;

/**
 * The saved state of a newswire page: which contracts its news is for and the news sources it
 * shows, by source code.
 */
public class NewswirePageContent extends AbstractContent
{
	private static final long serialVersionUID = 1L;

	private NewsContractsSupplier.Mode m_mode;
	private final Set<String> m_sourceCodes = new LinkedHashSet<String>();
	private transient PageContentCreatedCallback m_createdCallback;
	private transient CustomPanel m_panel;

	protected NewswirePageContent()
	{
	}

	/** A new page with the sources the user may see. */
	public static NewswirePageContent create()
	{
		NewswirePageContent content = new NewswirePageContent();
		content.addSocialTagIfEnabled();
		return content;
	}

	/** The panel that shows the page, or null while it is not made yet. */
	static CustomPanel panelOf(NewswirePageContent content)
	{
		return content.m_panel;
	}

	protected AppContext getSession()
	{
		return AppContext.getInstance();
	}

	/** Adds the social sentiment source when the page may show it; plain pages do not. */
	protected void addSocialTagIfEnabled()
	{
	}

	public NewsContractsSupplier.Mode getMode()
	{
		return m_mode;
	}

	public void setMode(NewsContractsSupplier.Mode mode)
	{
		m_mode = mode;
	}

	public Set<String> getSourceCodes()
	{
		return m_sourceCodes;
	}

	protected Set<String> getSources()
	{
		return m_sourceCodes;
	}

	public void setCreatedCallback(PageContentCreatedCallback callback)
	{
		m_createdCallback = callback;
		callback.run();
	}
}
