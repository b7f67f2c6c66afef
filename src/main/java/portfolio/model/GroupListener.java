package portfolio.model;

import java.util.Set;

/**
 * Told when the account groups of the user change.
 */
public interface GroupListener {
    void onGroupsChanged(Set<String> groups);
}
