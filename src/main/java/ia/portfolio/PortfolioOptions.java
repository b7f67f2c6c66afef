package ia.portfolio;

/**
 * Options of the portfolio windows. Extended mode, which adds the extended actions to the menus,
 * is switched on with the system property ia.portfolio.extended.
 */
final class PortfolioOptions {
    private PortfolioOptions() {
    }

    static boolean isExtendedMode() {
        return Boolean.getBoolean("ia.portfolio.extended");
    }
}
