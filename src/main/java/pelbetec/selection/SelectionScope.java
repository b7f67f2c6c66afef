package pelbetec.selection;

import belvalio.WindowGroup;

/**
 * Where a window is opened from: the window group it joins and the container that keeps it; a
 * selection context with no items.
 */
public class SelectionScope extends SelectionContext implements SelectionTarget
{
    /** No group and no window to open from. */
    public static final SelectionScope NONE = new SelectionScope(WindowGroup.GROUP_NONE);

    private final WindowGroup m_group;
    private final ScopeContainer m_container = new ScopeContainer();

    public SelectionScope(WindowGroup group)
    {
        super(group == null ? WindowGroup.GROUP_NONE : group, null);
        m_group = group == null ? WindowGroup.GROUP_NONE : group;
    }

    @Override
    public WindowGroup getWindowGroup()
    {
        return m_group;
    }

    public WindowGroup getGroup()
    {
        return getWindowGroup();
    }

    @Override
    public int getGroupId()
    {
        return m_group.getId();
    }

    /**
     * @return the container that keeps the windows opened in the scope
     */
    public ScopeContainer getContainer()
    {
        return m_container;
    }
}
