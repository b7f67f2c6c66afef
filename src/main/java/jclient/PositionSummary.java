package jclient;

import java.awt.Component;

/**
 * A row that sums up positions, with their cost basis.
 */
public interface PositionSummary {
    double getCostBasis();

    /** Marks the component for the summary. */
    void decorate(Component component);
}
