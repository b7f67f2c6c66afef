/*
 * Loads a frame's portfolio data into the owner's manager and refreshes the app-wide position
 * manager. Then it adds that manager's reference position to the frame with both numeric arguments
 * set to 1.
 */
package ia.portfolio;

import elradex.AppEnvironment;
import elradex.PositionSorter;

import jalrotor.models.Callback;

class PositionExecutor implements Callback<AbstractPortfolioFrame> {
    final ReferencePositionAdder owner;

    PositionExecutor(ReferencePositionAdder owner) {
        this.owner = owner;
    }

    @Override
    public void execute(final AbstractPortfolioFrame frame) {
        frame.getPortfolioData();
        owner.manager.loadPortfolio(frame.getPortfolioData());
        AppEnvironment.getInstance().getPositionManager().refresh();
        final PositionSorter referencePos = AppEnvironment.getInstance().getPositionManager().getReferencePosition();
        owner.manager.addPosition(referencePos, frame, 1f, 1f);
    }
}
