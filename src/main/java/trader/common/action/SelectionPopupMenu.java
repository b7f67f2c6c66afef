package trader.common.action;

import java.awt.Color;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import jclient.AppContext;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

/**
 * A popup menu that acts on the selection of a provider: the actions of its items take their
 * selection from it. Its colours come from the look and feel under a theme key.
 */
public abstract class SelectionPopupMenu extends JPopupMenu implements SelectionSource
{
    private final SelectionProvider m_selectionProvider;
    private String m_themeKey;

    protected SelectionPopupMenu(SelectionProvider selectionProvider)
    {
        m_selectionProvider = selectionProvider;
    }

    @Override
    public SelectionProvider getSelectionProvider()
    {
        return m_selectionProvider;
    }

    /** Takes the menu's colours from the look and feel keys KEY.background and KEY.foreground. */
    public void setThemeKey(String themeKey)
    {
        m_themeKey = themeKey;
        Color background = UIManager.getColor(themeKey + ".background");
        Color foreground = UIManager.getColor(themeKey + ".foreground");
        if (background != null) {
            setBackground(background);
        }
        if (foreground != null) {
            setForeground(foreground);
        }
    }

    /** The theme key that the menu's colours were last taken from, or null. */
    protected String getCurrentThemeKey()
    {
        return m_themeKey;
    }

    /** The application whose permissions and selectors decide the menu's items. */
    protected AppContext getAppContext()
    {
        return AppContext.getInstance();
    }

    /** The provider of the selection that the menu was opened for. */
    protected SelectionProvider getSelectionHelper()
    {
        return m_selectionProvider;
    }

    /**
     * Once the menu's items exist: a menu that listens to selections hears each change of the
     * provider's selection.
     */
    protected void initSelectionSupport()
    {
        if (this instanceof SelectionListener && m_selectionProvider != null) {
            m_selectionProvider.addListener((SelectionListener) this);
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
        if (this instanceof SelectionListener && m_selectionProvider != null) {
            m_selectionProvider.removeListener((SelectionListener) this);
        }
    }
}
