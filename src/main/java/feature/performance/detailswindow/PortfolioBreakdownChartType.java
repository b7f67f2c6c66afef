package feature.performance.detailswindow;

/**
 * How the breakdown chart of a portfolio groups its positions.
 */
public enum PortfolioBreakdownChartType {
    BY_ASSET_CLASS
}
