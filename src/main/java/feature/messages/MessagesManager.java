package feature.messages;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Knows the message dialogs that are open, and lays them out again when the look of the
 * application changed.
 */
public final class MessagesManager {
    public static final MessagesManager instance = new MessagesManager();

    private final List<Window> m_open = new CopyOnWriteArrayList<Window>();
    private volatile boolean m_refreshNeeded;

    private MessagesManager() {
    }

    void add(Window dialog) {
        m_open.add(dialog);
    }

    void remove(Window dialog) {
        m_open.remove(dialog);
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        m_refreshNeeded = refreshNeeded;
    }

    /**
     * Updates the look and the size of each open message, if a refresh is needed.
     */
    public void refresh() {
        if (!m_refreshNeeded) {
            return;
        }
        m_refreshNeeded = false;
        for (Window dialog : m_open) {
            SwingUtilities.updateComponentTreeUI(dialog);
            dialog.pack();
        }
    }
}
