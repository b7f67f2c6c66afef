package feature.probabilitylab.model;

/**
 * Which distribution a strategy row of the lab is shown with: the market's, or the one the user
 * adjusted.
 */
public enum ViewMode implements DisplayMode {
    DEFAULT(0),
    CUSTOM(1);

    private final double m_value;

    ViewMode(double value) {
        m_value = value;
    }

    /** The value that the strategy scanner gets for the mode. */
    public double getValue() {
        return m_value;
    }
}
