/*
 * Defers adding one position to the app-wide position manager. The base position and its data go
 * to the PositionTask superclass, while this task keeps the new position, its data, the x and y
 * values and the frame to use when applyPosition runs.
 */
package ia.portfolio;

import elradex.AppEnvironment;
import elradex.PortfolioData;
import elradex.PositionSorter;

class AddPositionAction extends PositionTask {
    final PortfolioManager owner;
    final PositionSorter position;
    final PortfolioData positionData;
    final float xValue;
    final float yValue;
    final AbstractPortfolioFrame frame;

    /** Constructor. */
    AddPositionAction(
            PortfolioManager owner,
            PositionSorter basePosition,
            PortfolioData basePositionData,
            PositionSorter position,
            PortfolioData positionData,
            float xValue,
            float yValue,
            AbstractPortfolioFrame frame) {
        super(basePosition, basePositionData);
        this.owner = owner;
        this.position = position;
        this.positionData = positionData;
        this.xValue = xValue;
        this.yValue = yValue;
        this.frame = frame;
    }

    /**
     * Ignores the base position arguments and adds the stored position with the stored x and y
     * values. The frame is marked edited only after the manager call returns without throwing.
     */
    @Override
    protected void applyPosition(PositionSorter basePosition, PortfolioData basePositionData) {
        AppEnvironment.getInstance().getPositionManager().addPosition(position, positionData, xValue, yValue);
        frame.markPositionEdited();
    }
}
