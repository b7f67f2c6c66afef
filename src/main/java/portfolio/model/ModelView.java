package portfolio.model;

/**
 * Shows a session's model: refreshed when the session's data changed.
 */
interface ModelView {
    void refresh();
}
