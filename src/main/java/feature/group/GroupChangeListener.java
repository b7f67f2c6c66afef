package feature.group;

import belvalio.WindowGroup;

/**
 * Hears that a group selector chose another window group.
 */
public interface GroupChangeListener {

    void groupChanged(GroupSelector widget, WindowGroup oldGroup, WindowGroup newGroup);
}
