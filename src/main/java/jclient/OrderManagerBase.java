package jclient;

import java.util.HashMap;
import java.util.Map;

import feature.messages.MessageEntry;

import jutils.RequestProcessor;

/**
 * The base of the managers that follow the updates of the session's orders and keep, for each
 * order by its key, the entry of the message shown about it. The messages are shown one at a time
 * through the manager's processor.
 */
public abstract class OrderManagerBase {
    private final Map<String, Object> m_entries = new HashMap<String, Object>();
    private final RequestProcessor m_processor = new RequestProcessor(false);

    /** An update of the order; initial for the state the order had when it was first seen. */
    protected abstract void onOrderUpdate(Quote quote, boolean initial);

    /** True when the update changes what the manager follows of the order. */
    protected abstract boolean hasChanged(Quote quote);

    /** The entries by order key; a caller holds its lock while it reads and replaces them. */
    protected Map<String, Object> getEntries() {
        return m_entries;
    }

    protected RequestProcessor getProcessor() {
        return m_processor;
    }

    /** Shows again the messages that the entries still hold. */
    protected void updateMessages() {
        synchronized (m_entries) {
            for (Object entry : m_entries.values()) {
                if (entry instanceof MessageEntry && ((MessageEntry) entry).hasMessage()) {
                    ((MessageEntry) entry).post();
                }
            }
        }
    }

    protected static AppContext getAppContext() {
        return AppContext.getInstance();
    }
}
