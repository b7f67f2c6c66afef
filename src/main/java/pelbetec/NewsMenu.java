package pelbetec;

import javax.swing.JCheckBoxMenuItem;

import veldaren.TagMenu;

import trader.common.tag.ActionTag;

/**
 * The news menu: the topic chooser, and the check item that shows whether the news windows are
 * on.
 */
class NewsMenu extends TagMenu {
    private static final long serialVersionUID = 1L;
    private static final ActionTag NEWS = new ActionTag("NEWS");

    NewsMenu() {
        super(NEWS);
        new CheckableMenuItem(this, add(new JCheckBoxMenuItem(NEWS.getText())));
    }
}
