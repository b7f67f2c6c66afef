package ia.portfolio;

import trader.common.tag.TimeTagLabels;

/**
 * The close decisions of a portfolio frame.
 */
class PortfolioFrameController extends PortfolioController {

    PortfolioFrameController(PortfolioFrame frame) {
        super(frame);
    }

    @Override
    protected String confirmText() {
        return TimeTagLabels.PORTFOLIO_TITLE.getText() + ": " + TimeTagLabels.CLOSE.getText() + "?";
    }
}
