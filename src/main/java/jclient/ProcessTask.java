package jclient;

import elrelin.ProcessEvent;
import elrelin.PropertyProvider;

/**
 * A topic search that shows an answer only when it found topics, unless it is forced: a forced
 * task shows every answer, an empty one too.
 */
public class ProcessTask extends SearchTask {
    private boolean m_forced;

    public ProcessTask(NewsTopic topic, SearchPanel panel, boolean quickNews, PropertyProvider provider) {
        super(topic, panel, quickNews, provider);
    }

    public void setForced(boolean forced) {
        m_forced = forced;
    }

    @Override
    public void process(ProcessEvent event) {
        if (m_forced || !event.getResults().isEmpty()) {
            super.process(event);
        }
    }
}
