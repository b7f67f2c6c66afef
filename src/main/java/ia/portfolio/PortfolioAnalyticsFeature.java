package ia.portfolio;

import calvarel.Directory;

/**
 * Whether the portfolio analytics can be offered: only with the risk navigator installed.
 */
public final class PortfolioAnalyticsFeature {
    private PortfolioAnalyticsFeature() {
    }

    public static boolean isEnabled() {
        return Directory.getInstance().getRiskNavAdapter() != null;
    }
}
