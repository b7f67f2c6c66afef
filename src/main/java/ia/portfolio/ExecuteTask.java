/*
 * Wraps a model callback and the frame it acts on as a Runnable, so run just calls execute on the
 * callback with that frame.
 */
package ia.portfolio;

import jalrotor.models.Callback;

class ExecuteTask implements Runnable {
    final PortfolioManager owner;
    final Callback model;
    final AbstractPortfolioFrame frame;

    ExecuteTask(PortfolioManager owner, Callback model, AbstractPortfolioFrame frame) {
        this.owner = owner;
        this.model = model;
        this.frame = frame;
    }

    @Override
    public void run() {
        model.execute(frame);
    }
}
