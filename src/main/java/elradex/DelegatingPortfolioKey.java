/*
 * Portfolio key whose getState returns the parent key's state, so both keys read the same
 * PortfolioState.
 */
package elradex;

import jalrotor.PortfolioType;

import trader.cm.PortfolioState;

final class DelegatingPortfolioKey extends PortfolioKey {

    private final PortfolioKey parentPortfolio;

    @Override
    PortfolioState getState() {
        return parentPortfolio.getState();
    }

    DelegatingPortfolioKey(PortfolioType type, String shortDesc, PortfolioKey parent) {
        super(type);
        this.parentPortfolio = parent;
    }
}
