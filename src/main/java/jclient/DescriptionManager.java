package jclient;

import feature.description.DescriptionPanel;

/**
 * Keeps the session's description viewer, which shows the description of a contract or an order;
 * the session's window factory makes it.
 */
public class DescriptionManager {
    private final AppContext m_app;

    public DescriptionManager(AppContext app) {
        m_app = app;
    }

    public DescriptionPanel getViewer() {
        return m_app.getApplicationFactory().getDescription();
    }
}
