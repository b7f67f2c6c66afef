package ia.portfolio;

/**
 * Puts the reference position into the portfolio of a frame, through the portfolio manager.
 */
class ReferencePositionAdder {
    final PortfolioManager manager;

    ReferencePositionAdder(PortfolioManager manager) {
        this.manager = manager;
    }

    /** Loads the frame's portfolio and adds the reference position to it. */
    void addReference(AbstractPortfolioFrame frame) {
        PortfolioManager.createExecuteTask(new PositionExecutor(this), frame).run();
    }
}
