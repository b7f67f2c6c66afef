package jclient.action.ui2menu;

import javax.swing.JMenuItem;

/**
 * The item of the close position menu that closes a percentage of the selected positions.
 */
class ClosePercentItem {
    final ClosePositionMenu menu;
    final int percent;

    ClosePercentItem(ClosePositionMenu menu, int percent) {
        this.menu = menu;
        this.percent = percent;
    }

    JMenuItem toMenuItem() {
        JMenuItem item = new JMenuItem(percent + "%");
        item.addActionListener(e -> ClosePositionMenu.close(e, percent));
        return item;
    }
}
