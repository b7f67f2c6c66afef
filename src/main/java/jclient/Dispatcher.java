package jclient;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Runs dispatched tasks one after another on the application's task thread and tells its change
 * listeners after each one.
 */
public class Dispatcher {
    private final Executor m_executor;
    private final CopyOnWriteArrayList<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();

    public Dispatcher(Executor executor) {
        m_executor = executor;
    }

    public void dispatch(final Runnable task) {
        m_executor.execute(new Runnable() {
            @Override
            public void run() {
                task.run();
                ChangeEvent e = new ChangeEvent(Dispatcher.this);
                for (ChangeListener l : m_listeners) {
                    l.stateChanged(e);
                }
            }
        });
    }

    public void addChangeListener(ChangeListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        m_listeners.remove(listener);
    }
}
