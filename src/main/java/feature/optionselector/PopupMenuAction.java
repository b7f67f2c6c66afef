/*
 * Builds and shows a fresh themed popup menu each time the button fires. The menu holds an action
 * item named by the selected contract's description, added only when that description is not
 * empty, and always a label item.
 */
package feature.optionselector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import pelbetec.ThemedPopupMenu;

import jutils.ErrorLog;

import trader.common.ComponentUtil;
import trader.common.tag.TimeTagLabels;

class PopupMenuAction implements ActionListener {
    final JButton button;
    final OptionSelectorPanel owner;

    PopupMenuAction(OptionSelectorPanel parent, JButton du) {
        owner = parent;
        button = du;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ThemedPopupMenu popupMenu = new ThemedPopupMenu();
        popupMenu.setThemeKey("Classic");

        String multiTabId = OptionSelectorPanel.getModel(owner)
                .getSelection().getContract().getDescription();

        if (ErrorLog.isNotEmpty(multiTabId)) {
            popupMenu.add(OptionSelectorPanel.styleItem(new ActionMenuItem(this, multiTabId, popupMenu)));
        }
        popupMenu.add(OptionSelectorPanel.styleItem(new LabelMenuItem(this, TimeTagLabels.MENU_LABEL.getText(), popupMenu)));

        // Style is applied before showing; the button's x and y are relative to its parent, so a
        // button at y 40 with height 22 opens the menu at y 62 in the parent.
        ComponentUtil.applyMenuStyle(OptionSelector.getMenuStyle(), popupMenu);
        // Open the menu right below the button.
        popupMenu.show(button.getParent(), button.getX(), button.getY() + button.getHeight());
    }
}
