package pelbetec;

import java.util.List;
import java.util.Queue;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.PropertyProvider;
import elrelin.SecDef;

import jclient.AppContext;
import jclient.NewsTopic;
import jclient.SearchPanel;
import jclient.SearchTask;

/**
 * Searches the queued topics one after another: each answer's topics are kept, and the next
 * topic is submitted; after the last one the topics of all answers go to the task that shows
 * them.
 */
class QueuedTopicTask extends SearchTask {
    private final List<SecDef> m_found;
    private final Queue<NewsTopic> m_queue;
    private final AppContext m_app;
    private final SearchTask m_display;
    private final StringBuilder m_title = new StringBuilder();

    QueuedTopicTask(NewsTopic topic, SearchPanel panel, boolean quickNews, PropertyProvider provider,
            List<SecDef> found, Queue<NewsTopic> queue, AppContext app, SearchTask display) {
        super(topic, panel, quickNews, provider);
        m_found = found;
        m_queue = queue;
        m_app = app;
        m_display = display;
    }

    @Override
    public void process(ProcessEvent event) {
        m_found.addAll(event.getResults());
        if (m_title.length() > 0) {
            m_title.append(", ");
        }
        m_title.append(event.getTitle());
        NewsTopic next = m_queue.poll();
        if (next != null) {
            m_app.submit(next, this);
            return;
        }
        SecDefList all = new SecDefList();
        all.addAll(m_found);
        m_display.process(new ProcessEvent(m_title.toString(), all));
    }
}
