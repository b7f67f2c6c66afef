/*
 * A PositionSorter for a given portfolio type, built with null as its second argument, whose name
 * is always DVP_PORTFOLIO_NAME.
 */
package elradex;

import jalrotor.PortfolioType;

public class DvpPortfolio extends PositionSorter {

    public static final String DVP_PORTFOLIO_NAME = "DVP Portfolio";

    public DvpPortfolio(PortfolioType type) {
        super( type, null);
    }

    @Override
    public String getName() {
        return DVP_PORTFOLIO_NAME;
    }


}
