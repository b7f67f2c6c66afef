package trader.common.action;

import java.awt.Color;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionProvider;

/**
 * A popup menu that acts on the selection of a provider. Its colours come from the look and feel
 * under a theme key.
 */
public abstract class SelectionPopupMenu extends JPopupMenu
{
    private final SelectionProvider m_selectionProvider;

    protected SelectionPopupMenu(SelectionProvider selectionProvider)
    {
        m_selectionProvider = selectionProvider;
    }

    public SelectionProvider getSelectionProvider()
    {
        return m_selectionProvider;
    }

    /** Takes the menu's colours from the look and feel keys KEY.background and KEY.foreground. */
    public void setThemeKey(String themeKey)
    {
        Color background = UIManager.getColor(themeKey + ".background");
        Color foreground = UIManager.getColor(themeKey + ".foreground");
        if (background != null) {
            setBackground(background);
        }
        if (foreground != null) {
            setForeground(foreground);
        }
    }

    /** Called when the selection's context changes; the menu is laid out again. */
    protected void onContextChanged(SelectionContext context)
    {
        revalidate();
        repaint();
    }

    /** Releases the menu's items. */
    public void destroy()
    {
        setVisible(false);
        removeAll();
    }
}
