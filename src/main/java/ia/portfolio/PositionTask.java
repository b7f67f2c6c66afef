package ia.portfolio;

import elradex.PortfolioData;
import elradex.PositionSorter;

/**
 * A change of the positions of a portfolio, made relative to a base position and its data.
 */
abstract class PositionTask implements Runnable {
    private final PositionSorter basePosition;
    private final PortfolioData basePositionData;

    PositionTask(PositionSorter basePosition, PortfolioData basePositionData) {
        this.basePosition = basePosition;
        this.basePositionData = basePositionData;
    }

    protected abstract void applyPosition(PositionSorter basePosition, PortfolioData basePositionData);

    @Override
    public void run() {
        applyPosition(basePosition, basePositionData);
    }
}
