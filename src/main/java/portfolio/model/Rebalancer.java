package portfolio.model;

import feature.wizard.Refreshable;

/**
 * Commits a new share of a withdrawal: the wizard brings its buttons up to date with it.
 */
class Rebalancer {
    private final Refreshable m_wizard;

    Rebalancer(Refreshable wizard) {
        m_wizard = wizard;
    }

    void commit() {
        m_wizard.refresh();
    }
}
