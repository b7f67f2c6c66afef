package jclient;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import belvalio.AbstractContent;

/**
 * Keeps the window contents whose state changed since they were stored, so that the workspace
 * saves them; a content that was reset to its defaults has nothing left to save.
 */
public class ContentStore {
    private final Set<AbstractContent> m_changed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<AbstractContent, Boolean>()));

    public void contentChanged(AbstractContent content) {
        m_changed.add(content);
    }

    public void contentReset(AbstractContent content) {
        m_changed.remove(content);
    }
}
