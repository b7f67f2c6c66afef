package feature.probabilitylab.model;

import feature.probabilitylab.ProbLabView;
import feature.spreadscanner.StrategyEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The strategies of the lab's table that the chart shows, each with its color, and the row chosen
 * among them.
 */
public class StrategySet {

    private List<StrategyEntry> m_strategies = new ArrayList<StrategyEntry>();
    private ProbLabView m_selected;

    public synchronized List<StrategyEntry> getStrategies() {
        return new ArrayList<StrategyEntry>(m_strategies);
    }

    public synchronized void setStrategies(List<StrategyEntry> strategies) {
        m_strategies = new ArrayList<StrategyEntry>(strategies);
    }

    /** The row is the chosen one from now on. */
    public synchronized void addStrategy(ProbLabView row) {
        m_selected = row;
    }

    /** The row chosen, or null while none is. */
    public synchronized ProbLabView getSelected() {
        return m_selected;
    }
}
