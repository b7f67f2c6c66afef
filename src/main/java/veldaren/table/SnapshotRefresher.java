package veldaren.table;

/**
 * Keeps the snapshot of a table's data up to date: while it is active, a change of the data it
 * stands on reloads it.
 */
public class SnapshotRefresher
{
    private final Runnable m_loader;
    private boolean m_active;

    public SnapshotRefresher(Runnable loader)
    {
        m_loader = loader;
    }

    public void setActive(boolean active)
    {
        m_active = active;
        if (active)
            m_loader.run();
    }

    static boolean isActive(SnapshotRefresher store)
    {
        return store.m_active;
    }

    /**
     * Loads the snapshot again; unless forced, only while the store is active.
     */
    static void refresh(SnapshotRefresher store, boolean force)
    {
        if (force || store.m_active)
            store.m_loader.run();
    }

    static void reload(SnapshotRefresher store)
    {
        refresh(store, false);
    }
}
