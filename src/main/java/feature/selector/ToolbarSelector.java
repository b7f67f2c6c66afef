package feature.selector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import feature.selector.menu.ItemSelector;

/**
 * The items of the toolbar that the user chose to hide.
 */
public class ToolbarSelector implements ItemSelector {
    private final Set<Object> m_hidden = Collections.synchronizedSet(new HashSet<Object>());

    @Override
    public boolean isHidden(Object key) {
        return m_hidden.contains(key);
    }

    public void setHidden(Object key, boolean hidden) {
        if (hidden) {
            m_hidden.add(key);
        } else {
            m_hidden.remove(key);
        }
    }

    /**
     * @return the text that stands for the toolbar item in menus
     */
    public String getDescription(Object item) {
        return item == null ? "" : item.toString();
    }
}
