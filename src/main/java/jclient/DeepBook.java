package jclient;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The deep book windows that are open in the session. */
public class DeepBook {
    private final List<Window> m_clients = new CopyOnWriteArrayList<Window>();

    /** Closes every deep book window. */
    public void closeClients() {
        for (Window w : m_clients) {
            w.dispose();
        }
        m_clients.clear();
    }
}
