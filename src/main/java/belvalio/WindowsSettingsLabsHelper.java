package belvalio;

import java.util.Iterator;

import feature.desktop.ContainerTabsConfiguration;
import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopType;

/**
 * Builds the windows of a labs tool: tabbed windows that belong to the tool's main window, all of
 * them on the tool's own desktop.
 */
public final class WindowsSettingsLabsHelper
{
	private WindowsSettingsLabsHelper()
	{
	}

	/**
	 * A tabbed window that shows a copy of the desktop and belongs to the window with the given id,
	 * in the group.
	 */
	public static WindowConfiguration createTabbedWindow(DesktopConfiguration desktop, String name, String ownerId,
			WindowGroup group, boolean detached)
	{
		WindowConfiguration configuration = new WindowConfiguration();
		configuration.setName(name);
		configuration.setTitle(name);
		configuration.setProfileName(ownerId);
		configuration.setGroup(group);
		configuration.setDetached(detached);
		if (desktop != null)
			DesktopConfigUtil.attach(configuration, desktop.copy());
		return configuration;
	}

	/**
	 * Marks the desktops of the window as standalone, so the labs layout leaves them as they are.
	 */
	public static void markStandalone(WindowConfiguration configuration)
	{
		ContainerTabsConfiguration tabs = DesktopConfigUtil.getContainerTabs(configuration);
		if (tabs == null)
			return;
		for (DesktopConfiguration desktop : tabs.getDesktops())
			desktop.setDesktopType(DesktopType.STANDALONE);
	}

	/**
	 * Puts the main window on a desktop of the tool's type, and the tool's other windows, except
	 * the standalone ones, on desktops of that type too.
	 */
	public static void applyLabsLayout(WindowConfiguration main, WindowsSettings settings, DesktopType type)
	{
		DesktopConfiguration desktop = new DesktopConfiguration();
		desktop.setName(main.getTitle());
		desktop.setDesktopType(type);
		DesktopConfigUtil.attach(main, desktop);
		for (Iterator<WindowConfiguration> it = settings.windowIterator(); it.hasNext();)
		{
			ContainerTabsConfiguration tabs = DesktopConfigUtil.getContainerTabs(it.next());
			if (tabs == null)
				continue;
			for (DesktopConfiguration each : tabs.getDesktops())
			{
				if (each.getDesktopType() != DesktopType.STANDALONE)
					each.setDesktopType(type);
			}
		}
	}
}
