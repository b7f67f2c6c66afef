package jclient;

import feature.selector.ItemFilter;

/**
 * The settings of the feature selector and of the toolbar overflow menus: which items they hide.
 */
public class SelectorSettings {
    private final ItemFilter m_itemFilter = new ItemFilter();

    public ItemFilter getItemFilter() {
        return m_itemFilter;
    }
}
