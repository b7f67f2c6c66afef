package belvalio;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pelbetec.selection.SelectionTarget;
import trader.common.SecondaryWindowSlot;

/**
 * The saved state of one window: what it is, where it stands, its link group, its contents and the
 * extra pieces of state (split positions, selected tabs ...) stored under a key each.
 */
public class WindowConfiguration implements Serializable, IWindowBoundsConfiguration
{
	private static final long serialVersionUID = 1L;

	private String m_name;
	private String m_title;
	private String m_menuName;
	private String m_profileName;
	private String m_slotName;
	private int m_slotSetId;
	private transient SecondaryWindowSlot m_slot;
	private transient WindowGroup m_group;
	private int m_groupId;
	private Color m_groupColor;
	private int m_x;
	private int m_y;
	private int m_width;
	private int m_height;
	private boolean m_visible;
	private boolean m_detached;
	private boolean m_enabled = true;
	private boolean m_pinned;
	private boolean m_restorable = true;
	private boolean m_ready;
	private boolean m_pendingOpen;
	private boolean m_copied;
	private List<AbstractContent> m_contents = new ArrayList<AbstractContent>();
	private AbstractContent m_activeContent;
	private transient SelectionTarget m_selectionTarget;
	private Map<String, ExtendedConfiguration> m_extensions = new LinkedHashMap<String, ExtendedConfiguration>();

	public WindowConfiguration()
	{
	}

	/** A window in a slot of the given slot set. */
	public WindowConfiguration(int slotSetId, String slotName)
	{
		m_slotSetId = slotSetId;
		m_slotName = slotName;
		m_name = slotName;
	}

	/** A copy that shares the contents and extensions but none of the slot state. */
	public WindowConfiguration copy()
	{
		WindowConfiguration copy = new WindowConfiguration(m_slotSetId, m_slotName);
		copy.m_name = m_name;
		copy.m_title = m_title;
		copy.m_menuName = m_menuName;
		copy.m_profileName = m_profileName;
		copy.m_group = m_group;
		copy.m_groupId = m_groupId;
		copy.m_groupColor = m_groupColor;
		copy.m_x = m_x;
		copy.m_y = m_y;
		copy.m_width = m_width;
		copy.m_height = m_height;
		copy.m_visible = m_visible;
		copy.m_detached = m_detached;
		copy.m_enabled = m_enabled;
		copy.m_pinned = m_pinned;
		copy.m_restorable = m_restorable;
		copy.m_contents.addAll(m_contents);
		copy.m_activeContent = m_activeContent;
		copy.m_extensions.putAll(m_extensions);
		return copy;
	}

	/** Drops the slot, so that the copy is given a slot of its own. */
	public void prepareForCopy()
	{
		m_slot = null;
		m_slotName = null;
		m_ready = false;
		m_pendingOpen = false;
	}

	public String getName()
	{
		return m_name;
	}

	public void setName(String name)
	{
		m_name = name;
	}

	/** The key the layouts find the window by: its slot set and slot name. */
	public String getKey()
	{
		return m_slotSetId + ":" + (m_slotName != null ? m_slotName : m_name);
	}

	public String getLayoutKey()
	{
		return getKey();
	}

	public String getTitle()
	{
		return m_title;
	}

	public void setTitle(String title)
	{
		m_title = title;
	}

	/** What the window shows: its title, or its menu name when it has no title. */
	public String getDescription()
	{
		return m_title != null ? m_title : m_menuName;
	}

	public String getMenuName()
	{
		return m_menuName;
	}

	public void setMenuName(String menuName)
	{
		m_menuName = menuName;
	}

	public String getProfileName()
	{
		return m_profileName;
	}

	public void setProfileName(String profileName)
	{
		m_profileName = profileName;
	}

	public void setSlotName(String slotName)
	{
		m_slotName = slotName;
	}

	public SecondaryWindowSlot getSlot()
	{
		return m_slot;
	}

	public void setSlot(SecondaryWindowSlot slot)
	{
		m_slot = slot;
	}

	/** The window takes its contracts from the target's selection. */
	public void setSelectionTarget(SelectionTarget target)
	{
		m_selectionTarget = target;
	}

	/** The group of the window; one read back from the settings is found by its id. */
	public WindowGroup getGroup()
	{
		return m_group != null ? m_group : WindowGroup.of(m_groupId);
	}

	public void setGroup(WindowGroup group)
	{
		m_group = group != null ? group : WindowGroup.GROUP_NONE;
		m_groupId = m_group.getId();
	}

	public int getGroupId()
	{
		return m_groupId;
	}

	public void setGroupId(int groupId)
	{
		if (m_group != null && m_group.getId() != groupId)
			m_group = null;
		m_groupId = groupId;
	}

	public Color getGroupColor()
	{
		return m_groupColor;
	}

	public void setGroupColor(Color groupColor)
	{
		m_groupColor = groupColor;
	}

	public int getX()
	{
		return m_x;
	}

	public void setX(int x)
	{
		m_x = x;
	}

	public int getY()
	{
		return m_y;
	}

	public void setY(int y)
	{
		m_y = y;
	}

	@Override
	public Rectangle getBounds()
	{
		return new Rectangle(m_x, m_y, m_width, m_height);
	}

	@Override
	public void setBounds(Rectangle bounds)
	{
		m_x = bounds.x;
		m_y = bounds.y;
		m_width = bounds.width;
		m_height = bounds.height;
	}

	public boolean isVisible()
	{
		return m_visible;
	}

	public void setVisible(boolean visible)
	{
		m_visible = visible;
	}

	public boolean isDetached()
	{
		return m_detached;
	}

	public void setDetached(boolean detached)
	{
		m_detached = detached;
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}

	public void setEnabled(boolean enabled)
	{
		m_enabled = enabled;
	}

	public boolean isPinned()
	{
		return m_pinned;
	}

	public boolean isRestorable()
	{
		return m_restorable;
	}

	/** A window is opened again at start when it can be restored and was open when saved. */
	public boolean shouldRestore()
	{
		return m_restorable && m_visible && m_enabled;
	}

	public boolean isReady()
	{
		return m_ready;
	}

	public void setReady(boolean ready)
	{
		m_ready = ready;
	}

	public boolean isPendingOpen()
	{
		return m_pendingOpen;
	}

	public void setPendingOpen(boolean pendingOpen)
	{
		m_pendingOpen = pendingOpen;
	}

	public boolean isCopied()
	{
		return m_copied;
	}

	public void setCopied(boolean copied)
	{
		m_copied = copied;
	}

	public int getContentCount()
	{
		return m_contents.size();
	}

	public AbstractContent getContent(int index)
	{
		return m_contents.get(index);
	}

	/** Makes the content the only one of the window. */
	public void setContent(AbstractContent content)
	{
		m_contents.clear();
		m_contents.add(content);
		m_activeContent = content;
	}

	public void removeContent(AbstractContent content)
	{
		m_contents.remove(content);
		if (m_activeContent == content)
			m_activeContent = null;
	}

	public AbstractContent getActiveContent()
	{
		return m_activeContent;
	}

	/** Selects the content, adding it when the window does not hold it yet. */
	public void setActiveContent(AbstractContent content)
	{
		if (content != null && !m_contents.contains(content))
			m_contents.add(content);
		m_activeContent = content;
	}

	public ExtendedConfiguration getExtension(String key)
	{
		return m_extensions.get(key);
	}

	public void setExtension(String key, ExtendedConfiguration extension)
	{
		if (extension == null)
			m_extensions.remove(key);
		else
			m_extensions.put(key, extension);
	}

	public ExtendedConfiguration getExtendedConfiguration(String key)
	{
		return getExtension(key);
	}

	public void putExtendedConfiguration(String key, ExtendedConfiguration extension)
	{
		setExtension(key, extension);
	}

	public void putConfiguration(String key, ExtendedConfiguration extension)
	{
		setExtension(key, extension);
	}

	/** Drops every extension of the given class. */
	public void clearExtensions(Class<? extends ExtendedConfiguration> type)
	{
		for (Iterator<ExtendedConfiguration> it = m_extensions.values().iterator(); it.hasNext();)
		{
			if (type.isInstance(it.next()))
				it.remove();
		}
	}

	@Override
	public String toString()
	{
		return m_name + (m_title != null ? " (" + m_title + ")" : "");
	}
}
