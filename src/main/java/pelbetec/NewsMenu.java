package pelbetec;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import veldaren.TagMenu;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

/**
 * The news menu: the topic chooser, and the check item that shows whether the news windows are
 * on.
 */
class NewsMenu extends TagMenu {
    private static final long serialVersionUID = 1L;
    private static final ActionTag NEWS = new ActionTag("NEWS");
    private static final ActionDescriptor TOPIC_CHOOSER = new ActionDescriptor(ShowTopicChooserAction.class, ShowTopicChooserAction.topicLabel);

    NewsMenu() {
        super(NEWS);
        add(TOPIC_CHOOSER.createMenuItem(AppContext.getInstance().getHotkeyManager()));
        new CheckableMenuItem(this, add(new JCheckBoxMenuItem(NEWS.getText())));
    }
}
