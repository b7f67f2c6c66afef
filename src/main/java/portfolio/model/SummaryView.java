package portfolio.model;

/**
 * Shows the summary of a session's investment: updated after its model view.
 */
interface SummaryView {
    void update();
}
