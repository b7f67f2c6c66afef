package feature.performance.portfolio;

/**
 * The ratios of the days to each expiry that a risk analysis uses. DEFAULT asks the analysis to
 * work them out from its own data.
 */
public class ExpiryDayRatios {

    public static final ExpiryDayRatios DEFAULT = new ExpiryDayRatios();
}
