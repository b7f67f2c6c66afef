package feature.selector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The descriptions of the items that the overflow menus leave out.
 */
public class ItemFilter {
    private final Set<String> m_hidden = Collections.synchronizedSet(new HashSet<String>());

    public boolean isHidden(String description) {
        return m_hidden.contains(description);
    }

    public void setHidden(String description, boolean hidden) {
        if (hidden) {
            m_hidden.add(description);
        } else {
            m_hidden.remove(description);
        }
    }
}
