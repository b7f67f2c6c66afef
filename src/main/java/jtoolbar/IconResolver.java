package jtoolbar;

import javax.swing.Icon;

import trader.common.IconSource;

/**
 * The icons of an item as a styled toolbar draws them: from the source the item's source
 * resolves to, with the selected icon standing in for a missing alternate one.
 */
public class IconResolver {
    private final IconSource m_source;

    public IconResolver(IconSource source, ToolbarAction toolbar) {
        m_source = toolbar.isStyled() ? source.resolve() : source;
    }

    public Icon getIcon() {
        return m_source.getIcon();
    }

    public Icon getAltIcon() {
        Icon alt = m_source.getAltIcon();
        return alt != null ? alt : m_source.getSelectedIcon();
    }
}
