package jclient;

import java.awt.Window;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import belvalio.WindowConfiguration;

/**
 * A frame of the client with its window configuration. The open frames are known, so that all
 * of them can be refreshed at once.
 */
public class ClientFrame extends CloseableFrame implements ClientWindow {
    private static final long serialVersionUID = 1L;
    private static final List<ClientFrame> s_frames = new CopyOnWriteArrayList<ClientFrame>();
    private static final AtomicInteger s_nextId = new AtomicInteger(1);

    private final int m_id = s_nextId.getAndIncrement();
    private final WindowConfiguration m_configuration;

    public ClientFrame(String title, WindowConfiguration configuration) {
        super(title);
        setName(title);
        m_configuration = configuration;
        s_frames.add(this);
    }

    /** Revalidates and repaints every open frame. */
    public static void refreshAll() {
        for (ClientFrame f : s_frames) {
            f.refresh();
        }
    }

    public int id() {
        return m_id;
    }

    /** The window that shows the frame: the frame itself. */
    @Override
    public Window getWindow() {
        return this;
    }

    public WindowConfiguration getWindowConfiguration() {
        return m_configuration;
    }

    /** Writes the frame's bounds and state into its window configuration. */
    public void storeState() {
        if (m_configuration != null) {
            m_configuration.setBounds(getBounds());
        }
    }

    public void refresh() {
        getContentPane().revalidate();
        repaint();
    }

    @Override
    public void dispose() {
        s_frames.remove(this);
        super.dispose();
    }
}
