package ia.portfolio;

import java.awt.Window;

/**
 * The content of a what-if portfolio window, opened over an owner window for a named portfolio.
 */
public class WhatifPortfolioContent extends IAPortfolioContent {
    private final Window owner;

    private WhatifPortfolioContent(Window owner, String portfolio) {
        super(portfolio);
        this.owner = owner;
    }

    public static WhatifPortfolioContent create(Window owner, String portfolio) {
        return new WhatifPortfolioContent(owner, portfolio);
    }

    /** The window the what-if window opens over. */
    public Window getOwner() {
        return owner;
    }
}
