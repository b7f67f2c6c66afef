package feature.spreadscanner;

import java.awt.Color;

import jclient.Quote;

/**
 * A strategy picked for display: its spread, the colour it is drawn in and its description.
 */
public class StrategyEntry {

    private final Quote m_spread;
    private final Color m_color;
    private final String m_description;

    public StrategyEntry(Quote spread, Color color, String description) {
        m_spread = spread;
        m_color = color;
        m_description = description;
    }

    public Quote getSpread() {
        return m_spread;
    }

    public Color getColor() {
        return m_color;
    }

    public String getDescription() {
        return m_description;
    }
}
