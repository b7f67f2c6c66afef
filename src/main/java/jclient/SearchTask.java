package jclient;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.PropertyProvider;
import elrelin.SecDef;

import jutils.ErrorLog;

/**
 * Takes the answer to the search of a news topic: the topics found, those of the source filter's
 * source only once a filter is set, go to the search panel, and the provider hears of them.
 */
public abstract class SearchTask implements ProcessListener {
    private final NewsTopic m_topic;
    private final SearchPanel m_panel;
    private final boolean m_quickNews;
    private final PropertyProvider m_provider;
    private String m_sourceFilter;

    protected SearchTask(NewsTopic topic, SearchPanel panel, boolean quickNews, PropertyProvider provider) {
        m_topic = topic;
        m_panel = panel;
        m_quickNews = quickNews;
        m_provider = provider;
    }

    /** Keeps only the topics of the source with this code. */
    public void setSourceFilter(String sourceCode) {
        m_sourceFilter = sourceCode;
    }

    @Override
    public void process(ProcessEvent event) {
        SecDefList topics = new SecDefList();
        for (SecDef def : event.getResults()) {
            if (ErrorLog.isEmpty(m_sourceFilter) || m_sourceFilter.equals(def.getExchange())) {
                topics.add(def);
            }
        }
        if (m_panel != null) {
            m_panel.showTopics(event.getTitle(), topics);
        }
        if (m_provider != null) {
            m_provider.onTopicsShown(m_topic, new ProcessEvent(event.getTitle(), topics));
        }
    }
}
