package belvalio;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * The windows of a desktop or workspace: their configurations, the lineup that orders them, the
 * layout they were saved in and the selected pane.
 */
public class WindowsSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private WindowConfigurationList m_windows = new WindowConfigurationList();
	private String m_lineup;
	private String m_layout;
	private TabPaneConfiguration m_paneSettings = new TabPaneConfiguration();

	/**
	 * Copies the instance fields of source into target, class by class up to the common one, and
	 * returns target.
	 */
	public static <T> T copyInto(T source, T target)
	{
		for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			if (!c.isInstance(target))
				continue;
			for (Field f : c.getDeclaredFields())
			{
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				try
				{
					f.setAccessible(true);
					f.set(target, f.get(source));
				}
				catch (IllegalAccessException | RuntimeException e)
				{
					throw new IllegalArgumentException("cannot copy " + f, e);
				}
			}
		}
		return target;
	}

	public void add(WindowConfiguration configuration)
	{
		m_windows.add(configuration);
	}

	public WindowConfigurationList getWindows()
	{
		return m_windows;
	}

	public Iterator<WindowConfiguration> windowIterator()
	{
		return m_windows.iterator();
	}

	/** The order of the windows in the lineup bar, as saved. */
	public String getLineup()
	{
		return m_lineup;
	}

	public String getLayout()
	{
		return m_layout;
	}

	public TabPaneConfiguration getPaneSettings()
	{
		return m_paneSettings;
	}

	/**
	 * Marks every window that is to be opened again as pending, so that its window kind opens it
	 * when it starts.
	 */
	public void restore()
	{
		for (WindowConfiguration configuration : m_windows)
		{
			if (configuration.shouldRestore())
				configuration.setPendingOpen(true);
		}
	}
}
