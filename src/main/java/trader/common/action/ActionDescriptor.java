package trader.common.action;

import javax.swing.JMenuItem;

import feature.selector.SelectorFeature;

import jutils.ErrorLog;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.action.ConfigAction;
import trader.common.tag.ActionTag;

import veldaren.HotkeyMenuItem;

/**
 * Describes a hotkey action: its class, which is built through its bean constructor, and the tag
 * that names it in menus.
 */
public class ActionDescriptor
{
    private final Class m_actionClass;
    private final ActionTag m_tag;

    public ActionDescriptor(Class actionClass, ActionTag tag)
    {
        m_actionClass = actionClass;
        m_tag = tag;
    }

    public Class getActionClass()
    {
        return m_actionClass;
    }

    public ActionTag getTag()
    {
        return m_tag;
    }

    /** A menu item that runs a new instance of the action through the hotkey manager. */
    public JMenuItem createMenuItem(HotkeyMgr mgr)
    {
        return createMenuItem(mgr, null, false, null);
    }

    /**
     * An item of the action that shows the given label instead of the action's own.
     */
    public JMenuItem createMenuItem(HotkeyMgr mgr, ActionTag label)
    {
        JMenuItem item = createMenuItem(mgr);
        if (item != null)
            item.setText(label.getLabel());
        return item;
    }

    /**
     * A menu item that runs a new instance of the action through the hotkey manager. In a group
     * the item is named after the group's key as well; an action that works on the selection is
     * enabled only while the selector feature is on. Null when the action cannot be built.
     */
    public JMenuItem createMenuItem(HotkeyMgr mgr, ActionTag groupTag, boolean selectionAware, SelectorFeature selectorFeature)
    {
        final HotkeyAction action;
        try {
            action = (HotkeyAction) m_actionClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | ClassCastException e) {
            ErrorLog.error(e);
            return null;
        }
        JMenuItem item = new HotkeyMenuItem(new ConfigAction(mgr, action, m_tag, null), mgr, m_actionClass);
        item.setName(groupTag == null ? m_tag.getKey() : groupTag.getKey() + "." + m_tag.getKey());
        if (selectionAware && selectorFeature != null) {
            item.setEnabled(selectorFeature.isEnabled());
        }
        return item;
    }
}
