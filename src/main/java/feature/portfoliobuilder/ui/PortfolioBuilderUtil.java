package feature.portfoliobuilder.ui;

/**
 * Kinds of things the portfolio builder shows.
 */
public final class PortfolioBuilderUtil {

    /**
     * A template that is only tried out, or one that a partition invests in.
     */
    public enum TemplateType {
        HYPOTHETICAL,
        INVESTED
    }

    private PortfolioBuilderUtil() {
    }
}
