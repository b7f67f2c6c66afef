package belvalio;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;

import trader.common.factory.WindowFactory;
import trader.tab.MultiTabFrame;
import trader.tab.TabContainer;
import trader.tab.TabContent;
import trader.tab.TabHost;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Table;
import trader.tab.Tabbed;
import trader.tab.TemplateCache;

/**
 * The saved state of one window or tab. The window kinds keep their own state in subclasses, which
 * override the steps they take part in; every step does nothing here.
 */
public class AbstractContent implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Told when the content changes. */
	public interface IContentListener
	{
		void contentChanged();
	}

	public static int controlFlag;

	private transient List<IContentListener> m_listeners = new CopyOnWriteArrayList<IContentListener>();
	private transient ContentLoader m_loader;
	private transient boolean m_closed;
	private transient boolean m_loaded;

	public AbstractContent()
	{
	}

	/** A copy of the content; listeners and loader are not copied. */
	public AbstractContent(AbstractContent content)
	{
	}

	/** Has each settings-aware part apply the stored settings. */
	public static void apply(List<ISettingsAware> parts)
	{
		for (ISettingsAware part : parts)
			part.apply();
	}

	/** Has each settings-aware part store its current settings. */
	public static void store(List<ISettingsAware> parts)
	{
		for (ISettingsAware part : parts)
			part.store();
	}

	public void addContentListener(IContentListener listener)
	{
		listeners().add(listener);
	}

	public void removeContentListener(IContentListener listener)
	{
		listeners().remove(listener);
	}

	/** Tells the listeners that the content changed. */
	protected void fireContentChanged()
	{
		for (IContentListener listener : listeners())
			listener.contentChanged();
	}

	private List<IContentListener> listeners()
	{
		if (m_listeners == null)
			m_listeners = new CopyOnWriteArrayList<IContentListener>();
		return m_listeners;
	}

	public ContentLoader getLoader()
	{
		return m_loader;
	}

	public void setLoader(ContentLoader loader)
	{
		m_loader = loader;
	}

	/** A content with a loader waits for the loader to fill its window. */
	public boolean isDeferred()
	{
		return m_loader != null;
	}

	/** How the content is carried over when a window is copied. */
	public ContentCopySettings getCopySettings()
	{
		return toCopySettings();
	}

	public ContentCopySettings toCopySettings()
	{
		return ContentCopySettings.DO_NOT_COPY;
	}

	public boolean isCopyable()
	{
		return getCopySettings() != ContentCopySettings.DO_NOT_COPY;
	}

	public boolean isEmpty()
	{
		return false;
	}

	public boolean isIncomplete()
	{
		return false;
	}

	/** A content that was closed takes no part in its window any more. */
	public boolean isInactive()
	{
		return m_closed;
	}

	public void setClosed(boolean closed)
	{
		m_closed = closed;
	}

	/** Marks the content as loaded into its window. */
	public void setLoaded(boolean loaded)
	{
		m_loaded = loaded;
	}

	/** Whether the content's tab may be taken out into a window of its own. */
	public boolean isDetachable()
	{
		return true;
	}

	/** Mends the state that was read back, such as parts that were not saved. */
	public void validate()
	{
	}

	/** Releases what the content itself holds; called when the content is destroyed. */
	public void cleanup()
	{
	}

	public boolean isSavable()
	{
		return true;
	}

	public boolean isShared()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean hasUnderlying()
	{
		return false;
	}

	public boolean supportsRebalance()
	{
		return false;
	}

	public void clear()
	{
	}

	public void clearUnderlying()
	{
	}

	public void reset()
	{
	}

	/** Releases what the content holds once its window is gone. */
	public void destroy()
	{
		cleanup();
		listeners().clear();
		m_loader = null;
	}

	public void readFromTable(int row, Table table)
	{
	}

	public void readFromTabbed(Tabbed tabbed)
	{
	}

	public void saveToTab(TabPanel tab)
	{
	}

	public void saveState(TabContent tabContent)
	{
	}

	public void restoreState(TabContent tabContent)
	{
	}

	/** Restores the content into the template window: the state read back is mended, then laid out. */
	public void restoreState(int position, TemplateCache cache)
	{
		validate();
		applyTemplate(position, cache);
	}

	/** Lays the content out in the template window, at its position there. */
	public void applyTemplate(int position, TemplateCache cache)
	{
	}

	public void bind(TabContent tabContent)
	{
	}

	public void applyChange(TabContent tabContent)
	{
	}

	public void applyFlavor(int code, TabHost tab)
	{
	}

	public void applyUpdate(int tabId, MultiTabFrame frame)
	{
	}

	public void handleUpdate(int index, MultiTabFrame frame)
	{
	}

	public void loadContent(int shift, MultiTabFrame frame)
	{
	}

	public void createWindows(int position, TabContainer tab)
	{
	}

	public void attachWindow(TabWindow window)
	{
	}

	/** The factory that makes the content's windows; a content without one of its own has none. */
	public WindowFactory getFactory()
	{
		return null;
	}

	/** The application that shows the content. */
	public AppContext getAppContext()
	{
		return AppContext.getInstance();
	}

	/** The windows of the application that shows the content. */
	public feature.mainwin.WindowManager getWindowManager()
	{
		return getAppContext().getWindowManager();
	}

	/** The application that shows the content, as {@link #getAppContext()}. */
	public AppContext getContext()
	{
		return getAppContext();
	}

	/** The application that shows the content, as {@link #getAppContext()}. */
	public AppContext getClient()
	{
		return getAppContext();
	}

	/** The application that shows the content, as {@link #getAppContext()}. */
	public AppContext getApplication()
	{
		return getAppContext();
	}

	/** The application whose windows show the content, as {@link #getAppContext()}. */
	public AppContext getWindowContext()
	{
		return getAppContext();
	}

	/** The settings of the contract combo box of the content's window; none unless the content keeps them. */
	public Object getComboSettings()
	{
		return null;
	}

	/** Restores the content as a tab of the frame. */
	public void restoreTab(int position, MultiTabFrame frame)
	{
	}

	/** Opens the content in the template window that asked for it. */
	public void openIn(int groupId, TemplateCache invoker)
	{
	}
}
