package jclient;

import feature.description.DescriptionPanel;

/**
 * Keeps the session's description viewer, which shows the description of a contract or an order;
 * it is made when it is first asked for.
 */
public class DescriptionManager {
    private final AppContext m_app;
    private DescriptionPanel m_viewer;

    public DescriptionManager(AppContext app) {
        m_app = app;
    }

    public synchronized DescriptionPanel getViewer() {
        if (m_viewer == null) {
            m_viewer = new DescriptionPanel(m_app);
        }
        return m_viewer;
    }
}
