package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import trader.common.tag.ActionTag;

import veldaren.PropertyMenuItem;

/**
 * A menu that items and sections are added to and that brings its items up to date; the static
 * methods create the items of the client's menus.
 */
public interface ActionMenuHolder {
    /** Starts a new section with the title. */
    void addSection(String title);

    JMenuItem add(JMenuItem item);

    /** Brings the items up to date. */
    void refresh();

    /**
     * An item that runs the action; with the Ctrl key held it runs the alternate action, when one
     * is given.
     */
    static JMenuItem createItem(ActionTag tag, Icon icon, ActionListener action, ActionListener alternate) {
        return createItem(tag, icon, action, alternate, false);
    }

    /** An item whose name comes from the menu key. */
    static JMenuItem createItem(ActionTag tag, String menuKey, ActionListener action, ActionListener alternate) {
        JMenuItem item = createItem(tag, (Icon) null, action, alternate, false);
        item.setActionCommand(menuKey);
        return item;
    }

    /**
     * @param checkable true for an item with a check box
     */
    static JMenuItem createItem(ActionTag tag, Icon icon, ActionListener action, ActionListener alternate, boolean checkable) {
        JMenuItem item = checkable ? new JCheckBoxMenuItem(tag.getLabel(), icon) : new PropertyMenuItem(tag.getLabel(), icon);
        item.setActionCommand(tag.getKey());
        item.addActionListener(e -> {
            if (alternate != null && (e.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
                alternate.actionPerformed(e);
            } else if (action != null) {
                action.actionPerformed(e);
            }
        });
        return item;
    }

    /** An item with its own text. */
    static JMenuItem createMenuItem(ActionTag tag, String text, ActionListener action, ActionListener alternate) {
        JMenuItem item = createItem(tag, (Icon) null, action, alternate, false);
        item.setText(text);
        return item;
    }
}
