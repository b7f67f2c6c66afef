package portfolio.model;

import java.util.List;

import jalrotor.models.Callback;

import portfolio.PortfolioPosition;

/**
 * Takes the positions that a plan of a positions transfer moves: the plan starts again from them,
 * moving each position whole.
 */
class ModelPositionCallback implements Callback<List<PortfolioPosition>> {
    final ModelTransferPlan plan;

    ModelPositionCallback(ModelTransferPlan plan) {
        this.plan = plan;
    }

    @Override
    public void execute(List<PortfolioPosition> positions) {
        plan.reset();
        ModelTransferPlan.accessSetScaleFactor(plan, 1.0);
        for (PortfolioPosition position : positions) {
            plan.addPosition(position);
        }
    }
}
