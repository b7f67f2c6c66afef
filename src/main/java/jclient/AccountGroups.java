package jclient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import portfolio.model.GroupListener;

/**
 * Tells its listeners when the account groups of the user change.
 */
public class AccountGroups {
    private final CopyOnWriteArrayList<GroupListener> m_listeners = new CopyOnWriteArrayList<GroupListener>();

    public void addListener(GroupListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    /** The listeners hear the names of the groups there are now. */
    void groupsChanged(Set<String> groups) {
        for (GroupListener l : m_listeners) {
            l.onGroupsChanged(groups);
        }
    }
}
