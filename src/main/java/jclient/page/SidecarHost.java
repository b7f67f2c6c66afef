package jclient.page;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.SelectionModel;

import jutils.Callback;

/**
 * Hosts the sidecar of a page: the sidecar shows what the page's selection model selects. The
 * host is ready once it is enabled; its listeners hear each change of its state or selection.
 */
public class SidecarHost {
    private final SelectionModel m_selection;
    private final List<Callback<Object>> m_listeners = new CopyOnWriteArrayList<Callback<Object>>();
    private boolean m_enabled;
    private String m_selectionKey;
    private String m_selectionValue;

    public SidecarHost(SelectionModel selection) {
        m_selection = selection;
    }

    public SelectionModel getSelection() {
        return m_selection;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
        fireChanged();
    }

    /** @return true when the host is enabled and can show what it is given */
    public boolean isReady() {
        return m_enabled;
    }

    public void addListener(Callback<Object> listener) {
        m_listeners.add(listener);
    }

    /** Selects the entry that the key and value name, for the sidecars that the host shows. */
    public void select(String key, String value) {
        m_selectionKey = key;
        m_selectionValue = value;
        fireChanged();
    }

    private void fireChanged() {
        for (Callback<Object> listener : m_listeners) {
            listener.invoke(this);
        }
    }
}
