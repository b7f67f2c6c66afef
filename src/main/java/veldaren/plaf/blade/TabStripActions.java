package veldaren.plaf.blade;

import javax.swing.Action;

/**
 * The actions of a tab strip's own buttons: the one that adds a tab.
 */
public class TabStripActions
{
    private final Action m_addAction;

    public TabStripActions(Action addAction)
    {
        m_addAction = addAction;
    }

    public Action getAddAction()
    {
        return m_addAction;
    }
}
