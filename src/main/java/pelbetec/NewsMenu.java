package pelbetec;

import javax.swing.JCheckBoxMenuItem;

import jclient.AppContext;

import veldaren.TagMenu;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import veldaren.DynamicMenu;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The news menu: the topic chooser, the check item that shows whether the news windows are on,
 * and the top news menu, with an item for each source that has top news.
 */
class NewsMenu extends TagMenu {
    private static final long serialVersionUID = 1L;
    private static final ActionTag NEWS = new ActionTag("NEWS");
    private static final ActionDescriptor TOPIC_CHOOSER = new ActionDescriptor(ShowTopicChooserAction.class, ShowTopicChooserAction.topicLabel);

    /** Keeps the top news menu filled with the sources of the session until it is destroyed. */
    final DerivativeManagerHolder m_topNews;

    NewsMenu() {
        super(NEWS);
        add(TOPIC_CHOOSER.createMenuItem(AppContext.getInstance().getHotkeyManager()));
        new CheckableMenuItem(this, add(new JCheckBoxMenuItem(NEWS.getText())));
        DynamicMenu topNews = new DynamicMenu(TimeTagLabels.TOP_NEWS);
        add(topNews);
        m_topNews = ShowTopNewsWindowAction.createAction(topNews);
    }
}
