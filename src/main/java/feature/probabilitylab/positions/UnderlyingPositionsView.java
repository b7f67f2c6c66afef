package feature.probabilitylab.positions;

import feature.activitymonitor.ui.PortfolioPositionsTable;
import feature.activitymonitor.ui.PortfolioTableContent;
import feature.activitymonitor.ui.PortfolioTablePanel;
import feature.font.FontType;

/**
 * The tables of a lab's positions views.
 */
final class UnderlyingPositionsView {
    private UnderlyingPositionsView() {
    }

    /** The table of a positions panel, in the lab's font. */
    static class UnderlyingPortfolioTablePanel$2 extends PortfolioPositionsTable {
        private static final long serialVersionUID = 1L;

        final PortfolioTablePanel panel;

        UnderlyingPortfolioTablePanel$2(PortfolioTablePanel panel, PortfolioTableContent content) {
            super(content);
            this.panel = panel;
            setFont(FontType.PROBABILITY_LAB.font());
        }
    }
}
