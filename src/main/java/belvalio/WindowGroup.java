package belvalio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import trader.common.ScalableIcon;
import trader.tab.MultiTabFrame;

/**
 * A link group of windows: windows in one group follow each other's contract. The numbered groups
 * are shared; a group made by create() is exclusive to the windows it was made for.
 */
public class WindowGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static final AtomicInteger s_nextId = new AtomicInteger(100);

	/** Not linked to any other window. */
	public static final WindowGroup GROUP_NONE = new WindowGroup(0, "None", null, false);
	/** The group is not known yet. */
	public static final WindowGroup GROUP_UNKNOWN = new WindowGroup(-1, "Unknown", null, false);
	public static final WindowGroup GROUP_1 = new WindowGroup(1, "Group 1", new Color(0xE0, 0x40, 0x40), false);
	public static final WindowGroup GROUP_2 = new WindowGroup(2, "Group 2", new Color(0x40, 0xA0, 0x40), false);
	public static final WindowGroup GROUP_3 = new WindowGroup(3, "Group 3", new Color(0x40, 0x70, 0xE0), false);
	public static final WindowGroup GROUP_4 = new WindowGroup(4, "Group 4", new Color(0xE0, 0xA0, 0x20), false);
	public static final WindowGroup GROUP_5 = new WindowGroup(5, "Group 5", new Color(0xA0, 0x40, 0xC0), false);
	public static final WindowGroup GROUP_6 = new WindowGroup(6, "Group 6", new Color(0x20, 0xB0, 0xB0), false);
	public static final WindowGroup GROUP_7 = new WindowGroup(7, "Group 7", new Color(0x90, 0x60, 0x30), false);
	/** The group that mosaic windows start in. */
	public static final WindowGroup DEFAULT_MOSAIC_GROUP = GROUP_1;

	private final int m_id;
	private final String m_displayName;
	private final Color m_color;
	private final boolean m_exclusive;

	private WindowGroup(int id, String displayName, Color color, boolean exclusive)
	{
		m_id = id;
		m_displayName = displayName;
		m_color = color;
		m_exclusive = exclusive;
	}

	/** A new group of its own, for a set of windows that must only follow each other. */
	public static WindowGroup create()
	{
		int id = s_nextId.getAndIncrement();
		return new WindowGroup(id, "Group " + id, Color.GRAY, true);
	}

	/** The group of the window that holds the component; GROUP_NONE outside a tabbed window. */
	public static WindowGroup of(Component component)
	{
		MultiTabFrame frame = component instanceof MultiTabFrame ? (MultiTabFrame) component
				: (MultiTabFrame) SwingUtilities.getAncestorOfClass(MultiTabFrame.class, component);
		WindowGroup group = frame == null ? null : frame.getWindowGroup();
		return group != null ? group : GROUP_NONE;
	}

	/** The standard group with the id: none for 0, unknown for an id that no standard group has. */
	public static WindowGroup of(int id)
	{
		for (WindowGroup group : new WindowGroup[] { GROUP_NONE, GROUP_1, GROUP_2, GROUP_3, GROUP_4, GROUP_5, GROUP_6, GROUP_7 })
		{
			if (group.m_id == id)
				return group;
		}
		return GROUP_UNKNOWN;
	}

	public static WindowGroup forComponent(Component component)
	{
		return of(component);
	}

	public static WindowGroup groupOf(Window window)
	{
		return of(window);
	}

	/** True for a group that links windows, that is any but none and unknown. */
	public static boolean isLinked(WindowGroup group)
	{
		return group != null && group != GROUP_NONE && group != GROUP_UNKNOWN;
	}

	/** A valid group is one that links windows. */
	public static boolean isValid(WindowGroup group)
	{
		return isLinked(group);
	}

	public static boolean isGrouped(WindowGroup group)
	{
		return isLinked(group);
	}

	public int getId()
	{
		return m_id;
	}

	public String getDisplayName()
	{
		return m_displayName;
	}

	public boolean isExclusive()
	{
		return m_exclusive;
	}

	/**
	 * A group that links no windows is disabled. An exclusive group is not: its windows still
	 * follow each other, and no others.
	 */
	public boolean isDisabled()
	{
		return !isLinked(this);
	}

	/** A square in the group's color; an empty square for no group. */
	public ScalableIcon getIcon()
	{
		return new GroupIcon(m_color);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof WindowGroup && ((WindowGroup) obj).m_id == m_id;
	}

	@Override
	public int hashCode()
	{
		return m_id;
	}

	@Override
	public String toString()
	{
		return m_displayName;
	}

	private static final class GroupIcon implements ScalableIcon
	{
		private static final int SIZE = 12;
		private final Color m_color;

		GroupIcon(Color color)
		{
			m_color = color;
		}

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			if (m_color != null)
			{
				g.setColor(m_color);
				g.fillRect(x + 1, y + 1, SIZE - 2, SIZE - 2);
			}
			g.setColor(Color.DARK_GRAY);
			g.drawRect(x + 1, y + 1, SIZE - 3, SIZE - 3);
		}

		@Override
		public int getIconWidth()
		{
			return SIZE;
		}

		@Override
		public int getIconHeight()
		{
			return SIZE;
		}
	}
}
