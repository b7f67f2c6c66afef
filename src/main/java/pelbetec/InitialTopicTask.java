package pelbetec;

import java.util.List;

import elrelin.ProcessEvent;
import elrelin.PropertyProvider;

import jclient.AppContext;
import jclient.NewsTopic;
import jclient.SearchPanel;
import jclient.SearchTask;

import trader.common.tag.ActionTag;

/**
 * Shows the topics of a topic search in the panel. A topic that can't be submitted, while the
 * session is not logged in, is told of by a failure that the constructor adds to the list.
 */
class InitialTopicTask extends SearchTask {
    private static final ActionTag NOT_LOGGED_IN = new ActionTag("NEWS_TOPICS_NOT_LOGGED_IN", "The news topics of {0} can't be searched before the login");

    InitialTopicTask(NewsTopic topic, SearchPanel panel, boolean quickNews, PropertyProvider provider, List<ProcessEvent> failedToSubmit) {
        super(topic, panel, quickNews, provider);
        if (!AppContext.getInstance().isLoggedIn()) {
            failedToSubmit.add(new ProcessEvent(NOT_LOGGED_IN.format(topic.getCode()), null));
        }
    }
}
