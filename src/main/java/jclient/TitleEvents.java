package jclient;

import java.util.concurrent.CopyOnWriteArrayList;

import trader.cm.TitleListener;

/**
 * Tells its listeners when the title of the account or portfolio shown changed, such as when
 * another account is selected.
 */
public class TitleEvents implements TitleListener {
    private final CopyOnWriteArrayList<TitleListener> m_listeners = new CopyOnWriteArrayList<TitleListener>();

    public void addListener(TitleListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(TitleListener listener) {
        m_listeners.remove(listener);
    }

    @Override
    public void titleChanged() {
        for (TitleListener l : m_listeners) {
            l.titleChanged();
        }
    }
}
